/*
 * Supplies GoodsConfirmModel instances for injection from a repository-manager provider and an
 * Application provider. get calls provideInstance, which reads both providers and builds a new
 * model on each call. create wraps the providers in a factory, and newInstance builds a model
 * directly from values that are already resolved.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsConfirmModel_Factory implements Factory<GoodsConfirmModel> {
  /**
   * Stored unresolved, so the repository manager is looked up again each time a model is built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public GoodsConfirmModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoodsConfirmModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static GoodsConfirmModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new GoodsConfirmModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static GoodsConfirmModel newInstance(
      IRepositoryManager repositoryManager, Application application) {
    return new GoodsConfirmModel(repositoryManager, application);
  }

  public static GoodsConfirmModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // The repository manager is read before the Application, in the same order as the
    // constructor's arguments.
    return new GoodsConfirmModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
