/*
 * Dagger factory for SetPayPasswordModel. It holds the repository-manager and Application
 * providers and turns them into a new model on every get() through the static provideInstance.
 * create wraps the providers, and newInstance takes values that are already resolved and bypasses
 * the providers.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPayPasswordModel_Factory implements Factory<SetPayPasswordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public SetPayPasswordModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SetPayPasswordModel get() {
    // Nothing is stored between calls, so two get() calls return two distinct models.
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static SetPayPasswordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new SetPayPasswordModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static SetPayPasswordModel newInstance(
      IRepositoryManager repositoryManager,
      Application application) {
    return new SetPayPasswordModel(repositoryManager, application);
  }

  public static SetPayPasswordModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // Each provider is queried once per build, the repository manager first.
    return new SetPayPasswordModel(
        repositoryManagerProvider.get(), applicationProvider.get());
  }
}
