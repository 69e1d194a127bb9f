/*
 * Dagger factory for SignUpModel that keeps the repository-manager and Application providers.
 * get() routes through provideInstance, which resolves both and constructs a new model on each
 * call. create wraps the providers, and newInstance constructs the model from values that are
 * already resolved.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpModel_Factory implements Factory<SignUpModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public SignUpModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SignUpModel get() {
    // Two get() calls return two separate models, because nothing is cached here.
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static SignUpModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new SignUpModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static SignUpModel newInstance(
      IRepositoryManager repositoryManager,
      Application application) {
    return new SignUpModel(repositoryManager, application);
  }

  public static SignUpModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // The repository manager is fetched before the Application, following Java's left-to-right
    // argument evaluation.
    return new SignUpModel(
        repositoryManagerProvider.get(), applicationProvider.get());
  }
}
