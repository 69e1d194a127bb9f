/*
 * Builds UploadFileModel objects for Dagger from providers of the repository manager, Gson and
 * Application. create() and the constructor only store the providers. Nothing is read from them
 * until get(), which fetches all three values and creates a new model every time.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadFileModel_Factory implements Factory<UploadFileModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public UploadFileModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static UploadFileModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new UploadFileModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Takes ready-made objects instead of providers, for callers that build the model outside the
   * provider chain.
   */
  public static UploadFileModel newInstance(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new UploadFileModel(repositoryManager, gson, application);
  }

  /**
   * Fetches values in argument order: repository manager, Gson, then Application. A failure in an
   * earlier provider leaves the later ones unread.
   */
  public static UploadFileModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new UploadFileModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  @Override
  public UploadFileModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
