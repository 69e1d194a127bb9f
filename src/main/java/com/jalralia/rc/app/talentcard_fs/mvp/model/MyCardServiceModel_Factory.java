/*
 * Dagger factory for MyCardServiceModel, which takes its repository manager, Gson and Application
 * all through the constructor, so no field injection step follows construction here. get()
 * forwards the three stored providers to provideInstance, which resolves each once and returns a
 * new model. create and newInstance are the static paths to a factory and to a model.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCardServiceModel_Factory implements Factory<MyCardServiceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Resolved once per model built and never held across calls.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MyCardServiceModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyCardServiceModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static MyCardServiceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MyCardServiceModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static MyCardServiceModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new MyCardServiceModel(repositoryManager, gson, application);
  }

  public static MyCardServiceModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // All three get() calls run in argument order before the constructor is entered, so a provider
    // that throws stops construction.
    return new MyCardServiceModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
