/*
 * Builds a CouponListModel for Dagger from a repository manager and the Application, both held as
 * Providers. get() calls provideInstance, which resolves each provider once per call and passes
 * the values to newInstance, the only spot that runs the model's constructor.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponListModel_Factory implements Factory<CouponListModel> {
  /**
   * Stored as a Provider, so resolution happens on each get(), not when the factory is built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public CouponListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CouponListModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static CouponListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new CouponListModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static CouponListModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new CouponListModel(repositoryManager, application);
  }

  /**
   * Resolves the repository manager before the Application, matching the constructor's parameter
   * order.
   */
  public static CouponListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return newInstance(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
