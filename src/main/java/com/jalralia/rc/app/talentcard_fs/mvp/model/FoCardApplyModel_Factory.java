/*
 * Supplies FoCardApplyModel instances for injection from a repository-manager provider and an
 * Application provider. get hands its work to provideInstance, which reads both providers and
 * builds a new model on every call. create wraps the providers in a factory, and newInstance
 * builds a model from values that are already resolved.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FoCardApplyModel_Factory implements Factory<FoCardApplyModel> {
  /**
   * Kept as a provider, so the repository manager is only looked up when get runs.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public FoCardApplyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FoCardApplyModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static FoCardApplyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new FoCardApplyModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static FoCardApplyModel newInstance(
      IRepositoryManager repositoryManager, Application application) {
    return new FoCardApplyModel(repositoryManager, application);
  }

  public static FoCardApplyModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // The providers are read in the constructor's argument order: repository manager, then
    // Application.
    return new FoCardApplyModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
