/*
 * Supplies MyOrderModel instances to Dagger from two providers, one for the repository manager and
 * one for the Application. The constructor only stores the providers. Each get() resolves both and
 * constructs a new model, so nothing is cached here and any single-instance behaviour has to come
 * from outside this class.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyOrderModel_Factory implements Factory<MyOrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public MyOrderModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyOrderModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static MyOrderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new MyOrderModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  /**
   * Skips the providers and takes values the caller has already resolved.
   */
  public static MyOrderModel newInstance(
      IRepositoryManager repositoryManager, Application application) {
    return new MyOrderModel(repositoryManager, application);
  }

  public static MyOrderModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // The repository manager provider is queried before the Application provider, because Java
    // evaluates arguments left to right.
    return new MyOrderModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
