/*
 * Builds CalculatedAmountModel instances from providers of the repository manager, Gson and the
 * Application. get routes through provideInstance, which draws one value from each provider and
 * passes them to the constructor in that order. create builds a factory around the providers, and
 * newInstance constructs from values that are already resolved.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalculatedAmountModel_Factory implements Factory<CalculatedAmountModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CalculatedAmountModel_Factory(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CalculatedAmountModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static CalculatedAmountModel provideInstance(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Each call yields a new CalculatedAmountModel; the providers are queried left to right,
    // manager, Gson, then Application.
    return new CalculatedAmountModel(managerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static CalculatedAmountModel_Factory create(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new CalculatedAmountModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Skips provider lookup, so the arguments must already be the exact manager, Gson and
   * Application the model should hold.
   */
  public static CalculatedAmountModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new CalculatedAmountModel(repositoryManager, gson, application);
  }
}
