/*
 * Supplies FoBankListModel instances for injection from a repository-manager provider and an
 * Application provider. get calls provideInstance, which reads both providers and builds a new
 * model each time. create wraps the providers in a factory, and newInstance builds a model
 * directly from values that are already resolved.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FoBankListModel_Factory implements Factory<FoBankListModel> {
  /**
   * Stored unresolved, so each get triggers a fresh lookup of the repository manager.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public FoBankListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FoBankListModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static FoBankListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new FoBankListModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static FoBankListModel newInstance(
      IRepositoryManager repositoryManager, Application application) {
    return new FoBankListModel(repositoryManager, application);
  }

  public static FoBankListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // The repository manager is read first and the Application second, matching the constructor's
    // parameter order.
    return new FoBankListModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
