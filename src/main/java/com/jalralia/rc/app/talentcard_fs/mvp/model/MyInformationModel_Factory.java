/*
 * Dagger factory for MyInformationModel with providers for the repository manager and the
 * Application. get() calls provideInstance, which resolves each provider and constructs a new
 * model on every call. newInstance builds a model from values already resolved, and create wraps
 * two providers in a new factory.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyInformationModel_Factory implements Factory<MyInformationModel> {
  /**
   * Held as a provider so that resolution waits until a model is actually requested.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public MyInformationModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyInformationModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static MyInformationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new MyInformationModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static MyInformationModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new MyInformationModel(repositoryManager, application);
  }

  public static MyInformationModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // The repository manager is fetched before the Application, following argument order.
    return new MyInformationModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
