/*
 * Supplies HouseholdServiceModel to Dagger through its constructor only. get() takes the
 * repository manager and Application from their providers and returns a new model on every call,
 * with no field injection step.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseholdServiceModel_Factory implements Factory<HouseholdServiceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public HouseholdServiceModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HouseholdServiceModel get() {
    // Both providers are read anew here, so each model gets the values they hand out at this
    // moment.
    return newInstance(repositoryManagerProvider.get(), applicationProvider.get());
  }

  public static HouseholdServiceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new HouseholdServiceModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static HouseholdServiceModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new HouseholdServiceModel(repositoryManager, application);
  }

  /**
   * Same result as get(), but takes the providers as arguments and skips newInstance by calling
   * the constructor directly.
   */
  public static HouseholdServiceModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new HouseholdServiceModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
