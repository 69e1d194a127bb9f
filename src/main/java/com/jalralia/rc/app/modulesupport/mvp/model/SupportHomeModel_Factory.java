/*
 * Builds SupportHomeModel objects for Dagger from three providers: repository manager, Gson and
 * Application. Each get() call reads all three providers and passes their values to the model
 * constructor, so every call yields a separate model. create() only wraps the providers, while
 * newInstance() builds straight from objects a caller already holds.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportHomeModel_Factory implements Factory<SupportHomeModel> {
  /**
   * Read on every get() rather than once here, so each model receives the value this provider
   * returns at that moment.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SupportHomeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static SupportHomeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SupportHomeModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SupportHomeModel newInstance(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new SupportHomeModel(repositoryManager, gson, application);
  }

  /**
   * Arguments are fetched left to right: repository manager, then Gson, then Application. If one
   * provider throws, the later ones are not asked and no model is made.
   */
  public static SupportHomeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SupportHomeModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  @Override
  public SupportHomeModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
