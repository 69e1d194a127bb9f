/*
 * Supplies ProgressModel instances to Dagger from providers of the IRepositoryManager, Gson and
 * the Application. The three providers are fixed at construction. Each get() resolves them and
 * passes the values to the model's three-argument constructor, so every call produces a separate
 * model object.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgressModel_Factory implements Factory<ProgressModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ProgressModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Hands the stored providers to provideInstance and keeps nothing between calls.
   */
  @Override
  public ProgressModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static ProgressModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ProgressModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds a model from values the caller has already resolved, bypassing the providers.
   */
  public static ProgressModel newInstance(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new ProgressModel(repositoryManager, gson, application);
  }

  public static ProgressModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The values are resolved once per call, in the same order as the constructor's parameters:
    // repository manager, Gson, application.
    return new ProgressModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
