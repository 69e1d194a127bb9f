/*
 * Dagger factory for MyCarModel, whose constructor takes a repository manager, a Gson instance and
 * the Application, in that order. Providers for all three are stored, and get() reaches
 * provideInstance, which resolves each one and builds a new model per call. newInstance does the
 * same from values the caller has already resolved, and create wraps three providers in a new
 * factory.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCarModel_Factory implements Factory<MyCarModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MyCarModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyCarModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static MyCarModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MyCarModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static MyCarModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new MyCarModel(repositoryManager, gson, application);
  }

  public static MyCarModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // Arguments are resolved left to right, repository manager, then Gson, then Application, which
    // matches the constructor's parameter order.
    return new MyCarModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
