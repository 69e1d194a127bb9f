/*
 * Builds a CognizanceProgressModel for Dagger from three providers: a repository manager, a Gson
 * and the Application. get() hands off to provideInstance, which calls get() on each provider once
 * and passes the three values to newInstance, the single place that runs the model's constructor.
 * create() is the static way to wire the factory to its providers, so each get() call builds a
 * fresh model from whatever the providers return at that moment.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CognizanceProgressModel_Factory implements Factory<CognizanceProgressModel> {
  /**
   * Providers are stored rather than their values, so nothing is resolved until get() runs.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CognizanceProgressModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CognizanceProgressModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static CognizanceProgressModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CognizanceProgressModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static CognizanceProgressModel newInstance(IRepositoryManager repositoryManager, Gson gson,
      Application application) {
    return new CognizanceProgressModel(repositoryManager, gson, application);
  }

  /**
   * Resolves the providers in constructor order: repository manager, then Gson, then Application.
   */
  public static CognizanceProgressModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return newInstance(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }
}
