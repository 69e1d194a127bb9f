/*
 * Dagger factory that builds LevelIntroductionModel from two providers, one for the repository
 * manager and one for the Application. get() delegates to provideInstance, which pulls one value
 * from each provider and passes both to the constructor, so every get() call yields a new model.
 * newInstance does the same from values already in hand, and create is the static way to build the
 * factory.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LevelIntroductionModel_Factory implements Factory<LevelIntroductionModel> {
  /**
   * Held unresolved until get() runs; the provider is asked for a value on each call.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public LevelIntroductionModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LevelIntroductionModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static LevelIntroductionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new LevelIntroductionModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static LevelIntroductionModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new LevelIntroductionModel(repositoryManager, application);
  }

  public static LevelIntroductionModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new LevelIntroductionModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
