/*
 * Produces CarAuthenticationModel objects for dependency injection from a provider of the
 * repository manager and a provider of the Application. The providers are kept in final fields,
 * and each get() or provideInstance() call resolves both and constructs a new model through the
 * two-argument constructor, so the factory keeps no instance between calls.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarAuthenticationModel_Factory implements Factory<CarAuthenticationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public CarAuthenticationModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Reads both providers in constructor order and passes the values to newInstance.
   */
  @Override
  public CarAuthenticationModel get() {
    return newInstance(repositoryManagerProvider.get(), applicationProvider.get());
  }

  /**
   * Static equivalent of the constructor that only stores the providers.
   */
  public static CarAuthenticationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new CarAuthenticationModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  /**
   * Builds the model directly from resolved arguments, with no providers involved.
   */
  public static CarAuthenticationModel newInstance(
      IRepositoryManager repositoryManager, Application application) {
    return new CarAuthenticationModel(repositoryManager, application);
  }

  /**
   * Same construction as get(), with the providers taken from the arguments.
   */
  public static CarAuthenticationModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new CarAuthenticationModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
