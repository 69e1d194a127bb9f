/*
 * Dagger factory for MainModel, whose constructor takes a repository manager and the Application.
 * The factory stores a provider for each, and get() goes through provideInstance, which asks each
 * provider for a value and builds a new model every time. newInstance builds from values already
 * resolved, and create wraps the two providers in a new factory.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainModel_Factory implements Factory<MainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public MainModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static MainModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new MainModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static MainModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new MainModel(repositoryManager, application);
  }

  public static MainModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // Each provider is resolved here on every call, so any scoping lives in the providers and not
    // in this factory.
    return new MainModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
