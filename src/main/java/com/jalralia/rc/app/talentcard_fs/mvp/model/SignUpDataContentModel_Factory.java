/*
 * Dagger factory for SignUpDataContentModel. It stores the repository-manager and Application
 * providers, and get() resolves both through provideInstance and constructs a new model each time.
 * create builds the factory from the providers, and newInstance builds a model from values already
 * in hand.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpDataContentModel_Factory implements Factory<SignUpDataContentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public SignUpDataContentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SignUpDataContentModel get() {
    // Each get() returns a new model, because this factory keeps no instance.
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static SignUpDataContentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new SignUpDataContentModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static SignUpDataContentModel newInstance(
      IRepositoryManager repositoryManager,
      Application application) {
    return new SignUpDataContentModel(repositoryManager, application);
  }

  public static SignUpDataContentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // The repository manager provider is called before the Application provider, by Java's
    // left-to-right argument order.
    return new SignUpDataContentModel(
        repositoryManagerProvider.get(), applicationProvider.get());
  }
}
