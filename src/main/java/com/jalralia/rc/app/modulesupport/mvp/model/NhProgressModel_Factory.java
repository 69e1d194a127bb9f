/*
 * Creates NhProgressModel instances for Dagger from providers of the IRepositoryManager, Gson and
 * the Application. The providers are set once in the constructor. Each get() resolves all three
 * and calls the model's three-argument constructor, so no model instance is shared between calls
 * within this class.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NhProgressModel_Factory implements Factory<NhProgressModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NhProgressModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Delegates to provideInstance with the stored providers and caches nothing.
   */
  @Override
  public NhProgressModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static NhProgressModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NhProgressModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * For callers that already hold the repository manager, Gson and application values rather than
   * providers.
   */
  public static NhProgressModel newInstance(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new NhProgressModel(repositoryManager, gson, application);
  }

  public static NhProgressModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The three get() calls run left to right, in the same order as the constructor's parameters.
    return new NhProgressModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
