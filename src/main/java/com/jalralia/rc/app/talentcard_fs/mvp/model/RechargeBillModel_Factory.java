package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates RechargeBillModel for Dagger from a repository-manager provider and an Application
 * provider. Both are fetched only inside provideInstance, and each fetch feeds a new constructor
 * call. Every get() therefore hands out a different RechargeBillModel, and the factory keeps no
 * reference to any of them.
 */
public final class RechargeBillModel_Factory implements Factory<RechargeBillModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public RechargeBillModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RechargeBillModel get() {
    // Forwards the stored providers to the static builder.
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static RechargeBillModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new RechargeBillModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static RechargeBillModel newInstance(
      IRepositoryManager repositoryManager, Application application) {
    // Direct construction for callers holding concrete dependencies.
    return new RechargeBillModel(repositoryManager, application);
  }

  public static RechargeBillModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // Resolves the repository manager before the Application, following left-to-right argument
    // evaluation.
    return new RechargeBillModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
