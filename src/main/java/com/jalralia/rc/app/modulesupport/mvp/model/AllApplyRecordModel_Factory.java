/*
 * Builds AllApplyRecordModel instances from providers of the repository manager, Gson and the
 * Application. The instance method get and the static provideInstance share one path: resolve each
 * provider once, then call the three-argument constructor. create only stores the providers, while
 * newInstance builds a model from values the caller already has.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllApplyRecordModel_Factory implements Factory<AllApplyRecordModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AllApplyRecordModel_Factory(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AllApplyRecordModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static AllApplyRecordModel provideInstance(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Every invocation resolves all three providers anew and constructs a new AllApplyRecordModel;
    // arguments are evaluated manager, Gson, then Application.
    return new AllApplyRecordModel(managerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static AllApplyRecordModel_Factory create(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new AllApplyRecordModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Bypasses the providers entirely, which suits callers that have already resolved the manager,
   * Gson and Application.
   */
  public static AllApplyRecordModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new AllApplyRecordModel(repositoryManager, gson, application);
  }
}
