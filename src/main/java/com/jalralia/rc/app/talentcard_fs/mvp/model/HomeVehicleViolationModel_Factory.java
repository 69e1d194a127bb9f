/*
 * Supplies HomeVehicleViolationModel to Dagger by constructor injection alone. get() reads the
 * repository manager and Application providers and passes both values to the model's constructor,
 * with no field injection step afterwards.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeVehicleViolationModel_Factory implements Factory<HomeVehicleViolationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public HomeVehicleViolationModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeVehicleViolationModel get() {
    // Every call builds a new model; scoping the result to one activity is left to whatever wraps
    // this factory.
    return newInstance(repositoryManagerProvider.get(), applicationProvider.get());
  }

  public static HomeVehicleViolationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new HomeVehicleViolationModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static HomeVehicleViolationModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new HomeVehicleViolationModel(repositoryManager, application);
  }

  /**
   * Gives the same result as get() but takes the providers as arguments and calls the constructor
   * directly instead of going through newInstance.
   */
  public static HomeVehicleViolationModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new HomeVehicleViolationModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
