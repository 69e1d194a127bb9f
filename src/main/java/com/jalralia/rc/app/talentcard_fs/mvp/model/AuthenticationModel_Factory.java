/*
 * Produces AuthenticationModel objects for dependency injection from two stored providers, one for
 * the repository manager and one for the Application. Every get() or provideInstance() call
 * resolves both providers and constructs a fresh model, so the factory never hands back a shared
 * instance by itself.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationModel_Factory implements Factory<AuthenticationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public AuthenticationModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Resolves both providers in constructor order and passes the values to newInstance.
   */
  @Override
  public AuthenticationModel get() {
    return newInstance(repositoryManagerProvider.get(), applicationProvider.get());
  }

  /**
   * Static creator that only wraps the two providers; none is called yet.
   */
  public static AuthenticationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new AuthenticationModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  /**
   * Builds the model from already-resolved arguments and skips the providers.
   */
  public static AuthenticationModel newInstance(
      IRepositoryManager repositoryManager, Application application) {
    return new AuthenticationModel(repositoryManager, application);
  }

  /**
   * Equivalent to get(), but reads the providers passed as arguments.
   */
  public static AuthenticationModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new AuthenticationModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
