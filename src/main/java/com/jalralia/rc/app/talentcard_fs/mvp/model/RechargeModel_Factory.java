/*
 * Hands Dagger a RechargeModel built from a resolved repository manager and Application. The two
 * providers are stored at construction and queried only when get() runs. Each query is followed by
 * a fresh constructor call, so callers never share an instance through this class.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RechargeModel_Factory implements Factory<RechargeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public RechargeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RechargeModel get() {
    // Delegates so that get() and provideInstance cannot drift apart.
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static RechargeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new RechargeModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static RechargeModel newInstance(
      IRepositoryManager repositoryManager, Application application) {
    // Provider-free construction from already-resolved arguments.
    return new RechargeModel(repositoryManager, application);
  }

  public static RechargeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // Two lookups per call: the repository manager first, then the Application.
    return new RechargeModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
