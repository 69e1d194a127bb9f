/*
 * Builds SupportNhHomeModel objects for Dagger. It stores providers for the repository manager,
 * Gson and Application, and every get() reads all three and constructs a new model from them.
 * create() wraps the providers, while newInstance() takes ready objects and never touches a
 * provider.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportNhHomeModel_Factory implements Factory<SupportNhHomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SupportNhHomeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static SupportNhHomeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SupportNhHomeModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * For callers that already hold all three objects: no provider is consulted, and the values go
   * to the constructor unchanged.
   */
  public static SupportNhHomeModel newInstance(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new SupportNhHomeModel(repositoryManager, gson, application);
  }

  public static SupportNhHomeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SupportNhHomeModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Delegates to provideInstance, so Dagger's path and any direct static call build the model in
   * the same way.
   */
  @Override
  public SupportNhHomeModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
