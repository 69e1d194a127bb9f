/*
 * Creates ChangeHealthDetailModel objects for dependency injection from a repository-manager
 * provider and an Application provider. Both are stored at construction, and every get() or
 * provideInstance() call resolves them again and constructs a separate model, so reuse depends on
 * the injection scope rather than on the factory.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeHealthDetailModel_Factory implements Factory<ChangeHealthDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public ChangeHealthDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Gets the repository manager, then the Application, and delegates the build to newInstance.
   */
  @Override
  public ChangeHealthDetailModel get() {
    return newInstance(repositoryManagerProvider.get(), applicationProvider.get());
  }

  /**
   * Static creator; the providers are stored but not called.
   */
  public static ChangeHealthDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new ChangeHealthDetailModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  /**
   * Constructs a model from values that are already resolved.
   */
  public static ChangeHealthDetailModel newInstance(
      IRepositoryManager repositoryManager, Application application) {
    return new ChangeHealthDetailModel(repositoryManager, application);
  }

  /**
   * Gives the same result as get(), drawing on the providers passed in.
   */
  public static ChangeHealthDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new ChangeHealthDetailModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
