/*
 * Builds AddBankCardModel instances from three providers: the repository manager, a Gson and the
 * Application. get delegates to provideInstance, which pulls one value from each provider and
 * calls the three-argument constructor. create wraps the providers in a factory, and newInstance
 * skips providers when the caller already holds the values.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddBankCardModel_Factory implements Factory<AddBankCardModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AddBankCardModel_Factory(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddBankCardModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static AddBankCardModel provideInstance(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Java evaluates the arguments left to right, so on each call the providers are queried in the
    // order manager, Gson, Application.
    return new AddBankCardModel(managerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static AddBankCardModel_Factory create(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new AddBankCardModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Takes resolved values instead of providers, so nothing is looked up and the constructor
   * receives the arguments exactly as passed.
   */
  public static AddBankCardModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new AddBankCardModel(repositoryManager, gson, application);
  }
}
