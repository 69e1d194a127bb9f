package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces RefundOrderModel for Dagger from a repository-manager provider and an Application
 * provider. Those are kept as final fields and resolved only inside provideInstance. Every get()
 * builds a separate RefundOrderModel, and this class stores no model between calls, so any reuse
 * must be arranged by its caller.
 */
public final class RefundOrderModel_Factory implements Factory<RefundOrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public RefundOrderModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RefundOrderModel get() {
    // Routes through provideInstance so both construction paths stay identical.
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static RefundOrderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new RefundOrderModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static RefundOrderModel newInstance(
      IRepositoryManager repositoryManager, Application application) {
    // Takes dependencies the caller already holds; no provider lookup happens.
    return new RefundOrderModel(repositoryManager, application);
  }

  public static RefundOrderModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // Asks the repository-manager provider first and the Application provider second, then
    // constructs.
    return new RefundOrderModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
