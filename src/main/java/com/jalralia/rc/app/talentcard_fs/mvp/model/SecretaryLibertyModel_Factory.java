/*
 * Dagger factory for SecretaryLibertyModel. It keeps the repository-manager and Application
 * providers, and on every get() it resolves both and calls the constructor, so each call returns a
 * new model. create wraps the providers in a factory, and newInstance skips the providers by
 * taking the two values directly.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecretaryLibertyModel_Factory implements Factory<SecretaryLibertyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public SecretaryLibertyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SecretaryLibertyModel get() {
    // Delegates to the static provideInstance, so instance callers and static callers share one
    // construction path.
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static SecretaryLibertyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new SecretaryLibertyModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static SecretaryLibertyModel newInstance(
      IRepositoryManager repositoryManager,
      Application application) {
    return new SecretaryLibertyModel(repositoryManager, application);
  }

  public static SecretaryLibertyModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // The repository manager is resolved before the Application, following Java's left-to-right
    // argument order.
    return new SecretaryLibertyModel(
        repositoryManagerProvider.get(), applicationProvider.get());
  }
}
