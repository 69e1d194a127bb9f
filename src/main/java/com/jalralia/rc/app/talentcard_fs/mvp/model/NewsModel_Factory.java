/*
 * Lets Dagger create NewsModel objects by resolving a repository manager, a Gson and an
 * Application from stored providers and passing them to the three-argument constructor. The
 * providers are not consulted until get() runs, and each get() constructs a separate NewsModel
 * rather than returning a shared one.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsModel_Factory implements Factory<NewsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NewsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NewsModel get() {
    // Routes through the static provideInstance so the instance path and the static path build the
    // model identically.
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static NewsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NewsModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static NewsModel newInstance(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    // Uses ready values instead of providers, so no lookup happens here.
    return new NewsModel(repositoryManager, gson, application);
  }

  public static NewsModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Performs three provider lookups per call, one for each constructor argument.
    return new NewsModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
