/*
 * Builds ChangePhoneModel objects for dependency injection from two providers, for the repository
 * manager and the Application. The factory keeps just those providers, and each get() or
 * provideInstance() call resolves both and constructs a new model, so the factory never shares an
 * instance between calls.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePhoneModel_Factory implements Factory<ChangePhoneModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public ChangePhoneModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Resolves the providers in constructor order and delegates to newInstance.
   */
  @Override
  public ChangePhoneModel get() {
    return newInstance(repositoryManagerProvider.get(), applicationProvider.get());
  }

  /**
   * Static counterpart of the constructor that stores the providers unread.
   */
  public static ChangePhoneModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new ChangePhoneModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  /**
   * Builds a model from arguments that are already resolved.
   */
  public static ChangePhoneModel newInstance(
      IRepositoryManager repositoryManager, Application application) {
    return new ChangePhoneModel(repositoryManager, application);
  }

  /**
   * Same as get(), except that it reads the providers given as arguments.
   */
  public static ChangePhoneModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new ChangePhoneModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
