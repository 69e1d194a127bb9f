/*
 * Dagger factory for MsgCenterModel that stores providers for the repository manager and the
 * Application. get() calls provideInstance, which resolves both and constructs a new model each
 * time. newInstance constructs from values the caller already holds, and create returns a new
 * factory around the given providers.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MsgCenterModel_Factory implements Factory<MsgCenterModel> {
  /**
   * Kept unresolved until a model is requested.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public MsgCenterModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MsgCenterModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static MsgCenterModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new MsgCenterModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static MsgCenterModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new MsgCenterModel(repositoryManager, application);
  }

  public static MsgCenterModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // Provider lookups happen on every call, so this factory adds no caching of its own.
    return new MsgCenterModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
