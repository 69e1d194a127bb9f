/*
 * Creates SubsidyModel instances for Dagger from an IRepositoryManager provider and an Application
 * provider. The two providers are kept from construction. Each get() resolves both and passes them
 * to the model's two-argument constructor, so every call produces a new model.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubsidyModel_Factory implements Factory<SubsidyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public SubsidyModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Delegates to provideInstance with the stored providers; this class caches nothing.
   */
  @Override
  public SubsidyModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static SubsidyModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new SubsidyModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  /**
   * Takes dependencies that are already resolved, for a caller that holds the values rather than
   * providers.
   */
  public static SubsidyModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new SubsidyModel(repositoryManager, application);
  }

  public static SubsidyModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new SubsidyModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
