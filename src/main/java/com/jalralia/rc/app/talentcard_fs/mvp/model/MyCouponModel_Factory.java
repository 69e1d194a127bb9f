/*
 * Dagger factory for MyCouponModel that holds providers for the repository manager and the
 * Application. get() delegates to provideInstance, which fetches one value from each provider and
 * passes them to the constructor, so every call produces a separate model. newInstance takes
 * values that are already resolved, and create builds a factory from two providers.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCouponModel_Factory implements Factory<MyCouponModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Read only inside provideInstance.
   */
  private final Provider<Application> applicationProvider;

  public MyCouponModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyCouponModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static MyCouponModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new MyCouponModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static MyCouponModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new MyCouponModel(repositoryManager, application);
  }

  public static MyCouponModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // Nothing is cached here; repeated get() calls resolve both providers again.
    return new MyCouponModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
