/*
 * Dagger factory for RightsDetailModel. get() and provideInstance resolve the repository manager
 * and the Application from their providers on every call and pass both to the constructor.
 * newInstance takes values that are already resolved. The factory stores only the providers and
 * never a built model.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RightsDetailModel_Factory implements Factory<RightsDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public RightsDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RightsDetailModel get() {
    // Nothing is cached here, so a second get() call builds a second model.
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static RightsDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new RightsDetailModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static RightsDetailModel newInstance(
      IRepositoryManager repositoryManager,
      Application application) {
    return new RightsDetailModel(repositoryManager, application);
  }

  public static RightsDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // Java evaluates arguments left to right, so the repository manager provider is asked before
    // the Application provider.
    return new RightsDetailModel(
        repositoryManagerProvider.get(), applicationProvider.get());
  }
}
