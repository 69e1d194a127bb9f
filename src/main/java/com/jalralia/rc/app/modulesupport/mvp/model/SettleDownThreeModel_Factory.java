/*
 * Builds SettleDownThreeModel instances for Dagger from providers of the IRepositoryManager and
 * the Application. Both providers are set once at construction. Each get() resolves them and calls
 * the model's two-argument constructor, so repeated calls return distinct objects.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettleDownThreeModel_Factory implements Factory<SettleDownThreeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public SettleDownThreeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Passes the stored providers to provideInstance and keeps no instance between calls.
   */
  @Override
  public SettleDownThreeModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static SettleDownThreeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new SettleDownThreeModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  /**
   * Constructs the model from values the caller has already resolved.
   */
  public static SettleDownThreeModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new SettleDownThreeModel(repositoryManager, application);
  }

  public static SettleDownThreeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // The repository manager is resolved first and the application second, matching the
    // constructor's parameters.
    return new SettleDownThreeModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
