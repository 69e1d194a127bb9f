/*
 * Supplies UserLevelActivityModel objects to Dagger. The factory holds a repository-manager
 * provider and an Application provider. Each get() resolves both providers and constructs a new
 * model from the results. The static create() builds the factory from providers, and
 * newUserLevelActivityModel() builds the model directly from a repository manager and an
 * Application.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLevelActivityModel_Factory implements Factory<UserLevelActivityModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Application> applicationProvider;

  public UserLevelActivityModel_Factory(
      Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserLevelActivityModel get() {
    // Both providers are consulted on each call, and no model is retained between calls.
    return provideInstance(managerProvider, applicationProvider);
  }

  public static UserLevelActivityModel provideInstance(
      Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {
    return new UserLevelActivityModel(managerProvider.get(), applicationProvider.get());
  }

  public static UserLevelActivityModel_Factory create(
      Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {
    return new UserLevelActivityModel_Factory(managerProvider, applicationProvider);
  }

  public static UserLevelActivityModel newUserLevelActivityModel(
      IRepositoryManager repositoryManager, Application application) {
    return new UserLevelActivityModel(repositoryManager, application);
  }
}
