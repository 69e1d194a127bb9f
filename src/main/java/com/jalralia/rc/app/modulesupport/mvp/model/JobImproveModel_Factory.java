/*
 * Creates JobImproveModel instances for Dagger from providers of the IRepositoryManager and the
 * Application. create() or the constructor keeps the two providers, and each get() call resolves
 * both and builds a new model through its two-argument constructor.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobImproveModel_Factory implements Factory<JobImproveModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public JobImproveModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Delegates to provideInstance, so each call resolves both providers again and returns a new
   * model.
   */
  @Override
  public JobImproveModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static JobImproveModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new JobImproveModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  /**
   * Skips the providers entirely and wires the given repository manager and application straight
   * into the constructor.
   */
  public static JobImproveModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new JobImproveModel(repositoryManager, application);
  }

  public static JobImproveModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new JobImproveModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
