/*
 * Builds a CustomerServiceModel for Dagger from a repository manager and the Application, each
 * held as a Provider. get() routes through provideInstance, which resolves both providers once per
 * call and passes them to newInstance, which runs the model's constructor.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerServiceModel_Factory implements Factory<CustomerServiceModel> {
  /**
   * Kept as a Provider so lookup is deferred until get() is called.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public CustomerServiceModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CustomerServiceModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static CustomerServiceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new CustomerServiceModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static CustomerServiceModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new CustomerServiceModel(repositoryManager, application);
  }

  /**
   * Resolves the repository manager first and then the Application, matching the constructor's
   * parameter order.
   */
  public static CustomerServiceModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return newInstance(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
