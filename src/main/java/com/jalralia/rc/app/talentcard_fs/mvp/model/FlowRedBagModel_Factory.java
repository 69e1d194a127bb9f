/*
 * Supplies FlowRedBagModel instances for injection from a repository-manager provider and an
 * Application provider. get goes through provideInstance, which reads both providers and builds a
 * new model on each call. create wraps the providers in a factory, and newInstance builds a model
 * from values that are already resolved.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowRedBagModel_Factory implements Factory<FlowRedBagModel> {
  /**
   * Kept as a provider, so the repository manager is only looked up when a model is built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public FlowRedBagModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FlowRedBagModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static FlowRedBagModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new FlowRedBagModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static FlowRedBagModel newInstance(
      IRepositoryManager repositoryManager, Application application) {
    return new FlowRedBagModel(repositoryManager, application);
  }

  public static FlowRedBagModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // The repository manager is read before the Application, matching the order of the
    // constructor's arguments.
    return new FlowRedBagModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
