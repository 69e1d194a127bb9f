/*
 * Produces LifeSubsidyModel instances for Dagger from three providers: the IRepositoryManager, a
 * Gson instance and the Application. The providers are held from construction, and each get()
 * resolves all three in that order and passes them to the model's three-argument constructor, so
 * every call returns a fresh model.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LifeSubsidyModel_Factory implements Factory<LifeSubsidyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LifeSubsidyModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Passes the three stored providers to provideInstance; this class keeps no instance between
   * calls.
   */
  @Override
  public LifeSubsidyModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static LifeSubsidyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LifeSubsidyModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Takes already-resolved values, so the caller is responsible for supplying the repository
   * manager, the Gson instance and the application.
   */
  public static LifeSubsidyModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new LifeSubsidyModel(repositoryManager, gson, application);
  }

  public static LifeSubsidyModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Argument order must match the constructor: repository manager, Gson, application.
    return new LifeSubsidyModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
