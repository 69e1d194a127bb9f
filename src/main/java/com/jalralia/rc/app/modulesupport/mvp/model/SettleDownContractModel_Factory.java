/*
 * Supplies SettleDownContractModel instances to Dagger from providers of the IRepositoryManager
 * and the Application. The providers are held from construction. Each get() resolves both and
 * builds the model through its two-argument constructor, so no instance is reused by this class.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettleDownContractModel_Factory implements Factory<SettleDownContractModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public SettleDownContractModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Delegates to provideInstance, which resolves both providers on every call.
   */
  @Override
  public SettleDownContractModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static SettleDownContractModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new SettleDownContractModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  /**
   * Builds the model from a repository manager and an application that are already resolved,
   * without touching the stored providers.
   */
  public static SettleDownContractModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new SettleDownContractModel(repositoryManager, application);
  }

  public static SettleDownContractModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // Provider results are passed in the order the constructor expects: repository manager, then
    // application.
    return new SettleDownContractModel(
        repositoryManagerProvider.get(), applicationProvider.get());
  }
}
