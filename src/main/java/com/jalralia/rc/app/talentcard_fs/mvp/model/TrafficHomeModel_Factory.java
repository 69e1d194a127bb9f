/*
 * Supplies TrafficHomeModel objects to Dagger. The factory keeps a repository-manager provider and
 * an Application provider. Each get() obtains one value from each and constructs a model with
 * them. The static create() builds the factory from providers, while newTrafficHomeModel() builds
 * the model from plain values.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficHomeModel_Factory implements Factory<TrafficHomeModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Application> applicationProvider;

  public TrafficHomeModel_Factory(
      Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TrafficHomeModel get() {
    // No instance is kept, so repeated get() calls produce separate models and query both
    // providers each time.
    return provideInstance(managerProvider, applicationProvider);
  }

  public static TrafficHomeModel provideInstance(
      Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {
    return new TrafficHomeModel(managerProvider.get(), applicationProvider.get());
  }

  public static TrafficHomeModel_Factory create(
      Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {
    return new TrafficHomeModel_Factory(managerProvider, applicationProvider);
  }

  public static TrafficHomeModel newTrafficHomeModel(
      IRepositoryManager repositoryManager, Application application) {
    return new TrafficHomeModel(repositoryManager, application);
  }
}
