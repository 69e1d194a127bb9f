/*
 * Supplies NewLoginModel instances to Dagger from three providers: the repository manager, Gson
 * and the Application. Storing the providers costs nothing, since they are resolved only when
 * get() or provideInstance runs. Each such call builds a fresh model, so this class keeps no
 * instance between calls.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewLoginModel_Factory implements Factory<NewLoginModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NewLoginModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NewLoginModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Static equivalent of the public constructor; it only wraps the three providers.
   */
  public static NewLoginModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NewLoginModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * For callers that already hold the three dependencies; no Provider is touched.
   */
  public static NewLoginModel newInstance(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new NewLoginModel(repositoryManager, gson, application);
  }

  public static NewLoginModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Arguments are evaluated left to right, so the providers are asked in the order repository
    // manager, Gson, Application.
    return new NewLoginModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
