/*
 * Supplies Fm2newModel instances for injection from a repository-manager provider and an
 * Application provider. get goes through provideInstance, which reads both providers and builds a
 * new model on every call. create wraps the providers in a factory, and newInstance builds a model
 * from values that are already resolved.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Fm2newModel_Factory implements Factory<Fm2newModel> {
  /**
   * Kept as a provider, so the repository manager is only resolved when a model is built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public Fm2newModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Fm2newModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static Fm2newModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new Fm2newModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static Fm2newModel newInstance(
      IRepositoryManager repositoryManager, Application application) {
    return new Fm2newModel(repositoryManager, application);
  }

  public static Fm2newModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // The repository manager is read before the Application, in the order the constructor takes
    // them.
    return new Fm2newModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
