/*
 * Produces ChangePhoneOldModel objects for dependency injection from a provider for the repository
 * manager and one for the Application. The two providers are kept in final fields, and each get()
 * or provideInstance() call asks both for values and constructs a new model, so caching has to
 * come from the surrounding injection scope.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePhoneOldModel_Factory implements Factory<ChangePhoneOldModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public ChangePhoneOldModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Resolves the repository manager before the Application, matching the constructor, and lets
   * newInstance build the model.
   */
  @Override
  public ChangePhoneOldModel get() {
    return newInstance(repositoryManagerProvider.get(), applicationProvider.get());
  }

  /**
   * Static creator that wraps the providers without resolving them.
   */
  public static ChangePhoneOldModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new ChangePhoneOldModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  /**
   * Constructs the model straight from resolved values.
   */
  public static ChangePhoneOldModel newInstance(
      IRepositoryManager repositoryManager, Application application) {
    return new ChangePhoneOldModel(repositoryManager, application);
  }

  /**
   * Same construction as get(), using the providers supplied in the call.
   */
  public static ChangePhoneOldModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new ChangePhoneOldModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
