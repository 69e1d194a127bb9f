/*
 * Supplies FlowRateFragmentModel instances for injection from two providers: a repository manager
 * and the Application. get hands its work to provideInstance, which reads both providers on every
 * call and builds a new model each time. create wraps the two providers in a factory, and
 * newInstance builds a model directly from values that are already resolved.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowRateFragmentModel_Factory implements Factory<FlowRateFragmentModel> {
  /**
   * The providers are stored rather than resolved in the constructor, so they are only read when
   * get is called.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public FlowRateFragmentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FlowRateFragmentModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static FlowRateFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new FlowRateFragmentModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  /**
   * Skips the providers completely, so the caller must pass the repository manager and Application
   * already resolved.
   */
  public static FlowRateFragmentModel newInstance(
      IRepositoryManager repositoryManager, Application application) {
    return new FlowRateFragmentModel(repositoryManager, application);
  }

  public static FlowRateFragmentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // The providers are read in the order the constructor takes its arguments: repository manager
    // first, then Application.
    return new FlowRateFragmentModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
