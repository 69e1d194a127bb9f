/*
 * Builds TrafficSubsidizesModel objects for Dagger from providers of the repository manager and
 * the Application. The static create() wraps the two providers in a factory, and each later get()
 * reads both and constructs a new model.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficSubsidizesModel_Factory
    implements Factory<TrafficSubsidizesModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public TrafficSubsidizesModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static TrafficSubsidizesModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new TrafficSubsidizesModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  /**
   * Builds a model from objects the caller already holds, bypassing the stored providers entirely.
   */
  public static TrafficSubsidizesModel newInstance(
      IRepositoryManager repositoryManager, Application application) {
    return new TrafficSubsidizesModel(repositoryManager, application);
  }

  /**
   * Evaluates repositoryManagerProvider.get() first, then applicationProvider.get(). An exception
   * from either ends the call before the constructor runs.
   */
  public static TrafficSubsidizesModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new TrafficSubsidizesModel(
        repositoryManagerProvider.get(), applicationProvider.get());
  }

  @Override
  public TrafficSubsidizesModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }
}
