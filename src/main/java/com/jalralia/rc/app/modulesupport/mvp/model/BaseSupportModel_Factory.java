/*
 * Builds BaseSupportModel instances from a repository-manager provider and an Application
 * provider. get calls provideInstance, which resolves both providers and invokes the two-argument
 * constructor. create packages the providers into a factory, and newInstance constructs directly
 * from resolved values.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseSupportModel_Factory implements Factory<BaseSupportModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Application> applicationProvider;

  public BaseSupportModel_Factory(Provider<IRepositoryManager> managerProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BaseSupportModel get() {
    return provideInstance(managerProvider, applicationProvider);
  }

  public static BaseSupportModel provideInstance(Provider<IRepositoryManager> managerProvider,
      Provider<Application> applicationProvider) {
    // A new BaseSupportModel is constructed on each call, with the manager resolved before the
    // Application.
    return new BaseSupportModel(managerProvider.get(), applicationProvider.get());
  }

  public static BaseSupportModel_Factory create(Provider<IRepositoryManager> managerProvider,
      Provider<Application> applicationProvider) {
    return new BaseSupportModel_Factory(managerProvider, applicationProvider);
  }

  /**
   * Accepts plain values rather than providers, so no lookup takes place before construction.
   */
  public static BaseSupportModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new BaseSupportModel(repositoryManager, application);
  }
}
