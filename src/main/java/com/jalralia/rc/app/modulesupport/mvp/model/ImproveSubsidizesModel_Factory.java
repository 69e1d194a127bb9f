/*
 * Builds ImproveSubsidizesModel objects for Dagger from two stored providers, one for the
 * IRepositoryManager and one for the Application. Each get() call resolves both providers and
 * passes the results to the model's two-argument constructor, so every call yields a new model
 * object.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImproveSubsidizesModel_Factory implements Factory<ImproveSubsidizesModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public ImproveSubsidizesModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Meets Dagger's Factory contract by handing the stored providers to provideInstance. Nothing is
   * cached in this class.
   */
  @Override
  public ImproveSubsidizesModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static ImproveSubsidizesModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new ImproveSubsidizesModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  /**
   * Takes dependencies that are already resolved, for a caller that holds the values rather than
   * providers.
   */
  public static ImproveSubsidizesModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new ImproveSubsidizesModel(repositoryManager, application);
  }

  public static ImproveSubsidizesModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // The repository manager is resolved before the application, in the same order as the
    // constructor's parameters.
    return new ImproveSubsidizesModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
