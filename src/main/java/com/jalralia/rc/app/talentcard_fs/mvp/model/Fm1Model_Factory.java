/*
 * Supplies Fm1Model instances for injection from a repository-manager provider and an Application
 * provider. get calls provideInstance, which reads both providers and builds a new model every
 * time. create wraps the providers in a factory, and newInstance takes values that are already
 * resolved.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Fm1Model_Factory implements Factory<Fm1Model> {
  /**
   * Stored unresolved, so the repository manager is looked up again on each get.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public Fm1Model_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Fm1Model get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static Fm1Model_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new Fm1Model_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static Fm1Model newInstance(
      IRepositoryManager repositoryManager, Application application) {
    return new Fm1Model(repositoryManager, application);
  }

  public static Fm1Model provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // The providers are read in the constructor's argument order, repository manager first.
    return new Fm1Model(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
