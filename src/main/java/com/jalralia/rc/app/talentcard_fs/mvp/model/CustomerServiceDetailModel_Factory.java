/*
 * Builds a CustomerServiceDetailModel for Dagger from a repository manager and the Application,
 * each supplied through a Provider. get() delegates to provideInstance, which calls get() on both
 * providers and passes the values to newInstance, and newInstance invokes the model's constructor.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerServiceDetailModel_Factory implements Factory<CustomerServiceDetailModel> {
  /**
   * A Provider rather than a value, so the repository manager is resolved on each get() call.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public CustomerServiceDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CustomerServiceDetailModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static CustomerServiceDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new CustomerServiceDetailModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static CustomerServiceDetailModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new CustomerServiceDetailModel(repositoryManager, application);
  }

  /**
   * Resolves the repository manager first, then the Application, in constructor order.
   */
  public static CustomerServiceDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return newInstance(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
