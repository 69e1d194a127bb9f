/*
 * Builds UnbundCardActivityModel objects for Dagger. The factory holds a provider for the
 * repository manager and a provider for the Application. Each get() pulls a value from each
 * provider and passes both to the model's constructor. The static create() packages providers into
 * a factory, and newUnbundCardActivityModel() constructs the model directly from values.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnbundCardActivityModel_Factory
    implements Factory<UnbundCardActivityModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Application> applicationProvider;

  public UnbundCardActivityModel_Factory(
      Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UnbundCardActivityModel get() {
    // get() forwards to provideInstance, so every call consults both providers afresh and yields a
    // new model.
    return provideInstance(managerProvider, applicationProvider);
  }

  public static UnbundCardActivityModel provideInstance(
      Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {
    return new UnbundCardActivityModel(managerProvider.get(), applicationProvider.get());
  }

  public static UnbundCardActivityModel_Factory create(
      Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {
    return new UnbundCardActivityModel_Factory(managerProvider, applicationProvider);
  }

  public static UnbundCardActivityModel newUnbundCardActivityModel(
      IRepositoryManager repositoryManager, Application application) {
    return new UnbundCardActivityModel(repositoryManager, application);
  }
}
