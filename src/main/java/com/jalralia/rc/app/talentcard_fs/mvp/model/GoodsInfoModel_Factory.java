/*
 * Supplies GoodsInfoModel instances for injection from a repository-manager provider and an
 * Application provider. get goes through provideInstance, which reads both providers and builds a
 * new model every time. create wraps the providers in a factory, and newInstance builds a model
 * from values that are already resolved.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsInfoModel_Factory implements Factory<GoodsInfoModel> {
  /**
   * Kept as a provider, so the repository manager is only resolved when get is called.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public GoodsInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoodsInfoModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static GoodsInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new GoodsInfoModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static GoodsInfoModel newInstance(
      IRepositoryManager repositoryManager, Application application) {
    return new GoodsInfoModel(repositoryManager, application);
  }

  public static GoodsInfoModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // The providers are read in the constructor's argument order: repository manager first, then
    // Application.
    return new GoodsInfoModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
