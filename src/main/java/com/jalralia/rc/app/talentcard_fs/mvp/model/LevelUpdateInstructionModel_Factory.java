/*
 * Dagger factory for LevelUpdateInstructionModel that keeps one provider for the repository
 * manager and one for the Application. get() hands them to provideInstance, which resolves each
 * provider once and calls the constructor, giving a new model per call. create builds the factory
 * itself, and newInstance builds a model from values already resolved, bypassing the providers.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LevelUpdateInstructionModel_Factory implements Factory<LevelUpdateInstructionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public LevelUpdateInstructionModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LevelUpdateInstructionModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static LevelUpdateInstructionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new LevelUpdateInstructionModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static LevelUpdateInstructionModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new LevelUpdateInstructionModel(repositoryManager, application);
  }

  /**
   * The two get() calls run left to right, repository manager first, because Java evaluates
   * arguments in order.
   */
  public static LevelUpdateInstructionModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new LevelUpdateInstructionModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
