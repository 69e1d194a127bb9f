/*
 * Builds TrafficSubsidizesTowModel objects for Dagger, keeping providers for the repository
 * manager and the Application. Each get() goes through provideInstance, which reads both providers
 * and constructs a new model, so calls made through this factory never share an instance.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficSubsidizesTowModel_Factory
    implements Factory<TrafficSubsidizesTowModel> {
  /**
   * Stored as the provider, not its value, so a provider that returns different objects over time
   * feeds each new model its current one.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public TrafficSubsidizesTowModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static TrafficSubsidizesTowModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new TrafficSubsidizesTowModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  /**
   * Skips the providers; the caller supplies both objects directly.
   */
  public static TrafficSubsidizesTowModel newInstance(
      IRepositoryManager repositoryManager, Application application) {
    return new TrafficSubsidizesTowModel(repositoryManager, application);
  }

  public static TrafficSubsidizesTowModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new TrafficSubsidizesTowModel(
        repositoryManagerProvider.get(), applicationProvider.get());
  }

  @Override
  public TrafficSubsidizesTowModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }
}
