/*
 * Builds ApplyCardModel objects for dependency injection from three providers, one for each
 * constructor argument. The factory keeps only the providers. Each call to get() or
 * provideInstance() asks every provider for a value and constructs a new model, so any reuse of
 * one instance has to come from the surrounding scope.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyCardModel_Factory implements Factory<ApplyCardModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ApplyCardModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Reads the providers in constructor-argument order and hands the values to newInstance, so both
   * paths build the model the same way.
   */
  @Override
  public ApplyCardModel get() {
    return newInstance(
        repositoryManagerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor; it stores the providers without calling them.
   */
  public static ApplyCardModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ApplyCardModel_Factory(
        repositoryManagerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Builds a model directly from values that are already resolved, bypassing the providers.
   */
  public static ApplyCardModel newInstance(
      IRepositoryManager repositoryManager, Application application, AppManager appManager) {
    return new ApplyCardModel(repositoryManager, application, appManager);
  }

  /**
   * Gives the same result as get() but uses the providers passed in rather than the stored ones.
   */
  public static ApplyCardModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ApplyCardModel(
        repositoryManagerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }
}
