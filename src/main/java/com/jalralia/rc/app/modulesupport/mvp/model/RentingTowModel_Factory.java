/*
 * Produces RentingTowModel objects for Dagger from an IRepositoryManager provider and an
 * Application provider. create() wraps the two providers, and each get() resolves them and hands
 * the results to the model's constructor, so each call returns a fresh instance.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RentingTowModel_Factory implements Factory<RentingTowModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public RentingTowModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Meets the Factory contract by calling provideInstance with the providers stored at
   * construction.
   */
  @Override
  public RentingTowModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static RentingTowModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new RentingTowModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  /**
   * Takes resolved values directly, for code that builds the model outside the provider path.
   */
  public static RentingTowModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new RentingTowModel(repositoryManager, application);
  }

  public static RentingTowModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new RentingTowModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
