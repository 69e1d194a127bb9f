/*
 * Supplies IdentificationCenterModel to Dagger entirely through its three-argument constructor.
 * Unlike the factories that set Gson and Application as fields afterwards, this one passes the
 * repository manager, Gson and Application straight into the constructor. That way the model holds
 * every dependency as soon as it exists. Each get() creates a new model.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdentificationCenterModel_Factory implements Factory<IdentificationCenterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public IdentificationCenterModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IdentificationCenterModel get() {
    // The providers are read in constructor-argument order: repository manager, then Gson, then
    // Application.
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static IdentificationCenterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new IdentificationCenterModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static IdentificationCenterModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new IdentificationCenterModel(repositoryManager, gson, application);
  }

  /**
   * Gives the same result as get() but takes the providers as parameters and calls the constructor
   * without going through newInstance.
   */
  public static IdentificationCenterModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new IdentificationCenterModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
