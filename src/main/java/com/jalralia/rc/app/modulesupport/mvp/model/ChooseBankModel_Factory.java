/*
 * Builds ChooseBankModel instances from providers of the repository manager, Gson and the
 * Application. get hands its stored providers to provideInstance, which resolves each one and
 * calls the three-argument constructor. create returns a factory holding the providers, and
 * newInstance takes resolved values directly.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseBankModel_Factory implements Factory<ChooseBankModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ChooseBankModel_Factory(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChooseBankModel get() {
    return provideInstance(managerProvider, gsonProvider, applicationProvider);
  }

  public static ChooseBankModel provideInstance(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Arguments are evaluated left to right, so the manager provider is asked first, then Gson,
    // then Application, and a new model results each time.
    return new ChooseBankModel(managerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static ChooseBankModel_Factory create(Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ChooseBankModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * No provider is involved; the constructor receives exactly the three values passed in.
   */
  public static ChooseBankModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new ChooseBankModel(repositoryManager, gson, application);
  }
}
