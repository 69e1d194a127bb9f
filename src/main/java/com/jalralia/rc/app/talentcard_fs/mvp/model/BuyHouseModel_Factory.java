/*
 * Builds BuyHouseModel objects for dependency injection from two providers, for the repository
 * manager and the Application. The factory stores only those providers, and each get() or
 * provideInstance() call resolves them and constructs a new model, which matters here because the
 * model has no scope annotation of its own.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyHouseModel_Factory implements Factory<BuyHouseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public BuyHouseModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Resolves the repository manager and then the Application, and delegates to newInstance.
   */
  @Override
  public BuyHouseModel get() {
    return newInstance(repositoryManagerProvider.get(), applicationProvider.get());
  }

  /**
   * Static creator that keeps the providers without calling them.
   */
  public static BuyHouseModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new BuyHouseModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  /**
   * Constructs a model from values that are already resolved.
   */
  public static BuyHouseModel newInstance(
      IRepositoryManager repositoryManager, Application application) {
    return new BuyHouseModel(repositoryManager, application);
  }

  /**
   * Matches get() but takes the providers as arguments.
   */
  public static BuyHouseModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new BuyHouseModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
