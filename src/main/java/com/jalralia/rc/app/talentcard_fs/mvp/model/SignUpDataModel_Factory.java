/*
 * Dagger factory for SignUpDataModel. get() hands the stored repository-manager and Application
 * providers to provideInstance, which resolves both and calls the constructor, so each call
 * returns a new model. create wraps the providers, and newInstance constructs the model directly
 * from values that are already resolved.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpDataModel_Factory implements Factory<SignUpDataModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public SignUpDataModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SignUpDataModel get() {
    // No model is cached; the factory holds only the two providers.
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static SignUpDataModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new SignUpDataModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static SignUpDataModel newInstance(
      IRepositoryManager repositoryManager,
      Application application) {
    return new SignUpDataModel(repositoryManager, application);
  }

  public static SignUpDataModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // The providers are called in argument order, repository manager first and then Application.
    return new SignUpDataModel(
        repositoryManagerProvider.get(), applicationProvider.get());
  }
}
