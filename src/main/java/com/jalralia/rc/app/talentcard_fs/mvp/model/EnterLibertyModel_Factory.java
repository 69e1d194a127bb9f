/*
 * Builds an EnterLibertyModel for Dagger from a repository manager and the Application, both held
 * as Providers. get() calls provideInstance, which resolves each provider once per call and passes
 * the values to newInstance, the only spot that invokes the constructor.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterLibertyModel_Factory implements Factory<EnterLibertyModel> {
  /**
   * Stored as a Provider, so the repository manager is resolved on each get() call.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public EnterLibertyModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EnterLibertyModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static EnterLibertyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new EnterLibertyModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static EnterLibertyModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new EnterLibertyModel(repositoryManager, application);
  }

  /**
   * Resolves the repository manager before the Application, in constructor order.
   */
  public static EnterLibertyModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return newInstance(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
