/*
 * Builds a FlowLibertyModel for Dagger from a repository manager and the Application, each
 * supplied through a Provider. get() goes through provideInstance, which calls get() on both
 * providers and hands the values to newInstance, which runs the model's constructor.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowLibertyModel_Factory implements Factory<FlowLibertyModel> {
  /**
   * A Provider rather than a value, so lookup happens on each get() call.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public FlowLibertyModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FlowLibertyModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static FlowLibertyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new FlowLibertyModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static FlowLibertyModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new FlowLibertyModel(repositoryManager, application);
  }

  /**
   * Resolves the repository manager first, then the Application, in constructor parameter order.
   */
  public static FlowLibertyModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return newInstance(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
