/*
 * Produces UpdataCustomerServiceModel objects for Dagger. The factory stores a repository-manager
 * provider and an Application provider. Each get() resolves both providers and hands the results
 * to the model's constructor. The static create() wraps providers in a new factory, and
 * newUpdataCustomerServiceModel() builds the model directly for callers that already hold the
 * values.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdataCustomerServiceModel_Factory
    implements Factory<UpdataCustomerServiceModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Application> applicationProvider;

  public UpdataCustomerServiceModel_Factory(
      Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UpdataCustomerServiceModel get() {
    // Neither the providers' results nor the model are cached, so each get() returns a distinct
    // instance.
    return provideInstance(managerProvider, applicationProvider);
  }

  public static UpdataCustomerServiceModel provideInstance(
      Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {
    return new UpdataCustomerServiceModel(managerProvider.get(), applicationProvider.get());
  }

  public static UpdataCustomerServiceModel_Factory create(
      Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {
    return new UpdataCustomerServiceModel_Factory(managerProvider, applicationProvider);
  }

  public static UpdataCustomerServiceModel newUpdataCustomerServiceModel(
      IRepositoryManager repositoryManager, Application application) {
    return new UpdataCustomerServiceModel(repositoryManager, application);
  }
}
