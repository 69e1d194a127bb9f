/*
 * Produces PayOrderModel objects for Dagger from a repository-manager provider and an Application
 * provider. create and the constructor both just store the two providers. The work happens in
 * get(), which resolves them and constructs a new PayOrderModel every time.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayOrderModel_Factory implements Factory<PayOrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public PayOrderModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PayOrderModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static PayOrderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // Static entry point equivalent to calling the constructor.
    return new PayOrderModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static PayOrderModel newInstance(
      IRepositoryManager repositoryManager, Application application) {
    // Bypasses the providers entirely.
    return new PayOrderModel(repositoryManager, application);
  }

  public static PayOrderModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // The repository manager is resolved first, then the Application, because Java evaluates
    // arguments left to right.
    return new PayOrderModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
