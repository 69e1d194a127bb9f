/*
 * Supplies SettleDownTowModel objects to Dagger from an IRepositoryManager provider and an
 * Application provider. The two providers are stored at construction, and each get() resolves both
 * and passes them to the model's constructor, so every call returns a fresh instance.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettleDownTowModel_Factory implements Factory<SettleDownTowModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public SettleDownTowModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Delegates to provideInstance with the stored providers. No model is held between calls.
   */
  @Override
  public SettleDownTowModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static SettleDownTowModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new SettleDownTowModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  /**
   * For callers that already have a repository manager and an application rather than providers.
   */
  public static SettleDownTowModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new SettleDownTowModel(repositoryManager, application);
  }

  public static SettleDownTowModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new SettleDownTowModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
