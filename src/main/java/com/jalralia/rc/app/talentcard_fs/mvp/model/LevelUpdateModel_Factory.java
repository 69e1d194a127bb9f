/*
 * Dagger factory for LevelUpdateModel. Both dependencies arrive as providers and are resolved only
 * inside provideInstance, which get() calls, so each get() returns a fresh model built from
 * freshly fetched dependencies. The static create and newInstance let callers build the factory,
 * or build the model from values that are already resolved.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LevelUpdateModel_Factory implements Factory<LevelUpdateModel> {
  /**
   * Consulted once per get() call and never cached by this class.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public LevelUpdateModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LevelUpdateModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static LevelUpdateModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new LevelUpdateModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  /**
   * Skips the providers entirely; the caller supplies both values.
   */
  public static LevelUpdateModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new LevelUpdateModel(repositoryManager, application);
  }

  public static LevelUpdateModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new LevelUpdateModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
