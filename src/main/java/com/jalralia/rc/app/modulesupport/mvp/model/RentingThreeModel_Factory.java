/*
 * Builds RentingThreeModel instances for Dagger from providers of the IRepositoryManager and the
 * Application. The two providers are kept from construction, and each get() resolves both and
 * passes them to the model's two-argument constructor, producing a new object every time.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RentingThreeModel_Factory implements Factory<RentingThreeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public RentingThreeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Passes the stored providers on to provideInstance. No model is cached between calls.
   */
  @Override
  public RentingThreeModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static RentingThreeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new RentingThreeModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static RentingThreeModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new RentingThreeModel(repositoryManager, application);
  }

  /**
   * The repository manager is resolved first and the application second, in the order the
   * constructor takes them.
   */
  public static RentingThreeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new RentingThreeModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
