/*
 * Creates RentingOneModel objects for Dagger from an IRepositoryManager provider and an
 * Application provider. The factory stores both providers, and each get() resolves them and calls
 * the model's two-argument constructor, so every call returns a new model.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RentingOneModel_Factory implements Factory<RentingOneModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public RentingOneModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Delegates to provideInstance. This class keeps no instance, so repeated calls produce
   * different objects.
   */
  @Override
  public RentingOneModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static RentingOneModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new RentingOneModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  /**
   * For callers that already have the repository manager and application in hand.
   */
  public static RentingOneModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new RentingOneModel(repositoryManager, application);
  }

  public static RentingOneModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new RentingOneModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
