/*
 * Dagger factory for ModifyPayPasswordModel, whose constructor takes only the repository manager;
 * the Application reaches it through field injection. get() goes to provideInstance, which
 * constructs the model and then has ModifyPayPasswordModel_MembersInjector set the application
 * field, so each call returns a new model with that field filled.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyPayPasswordModel_Factory implements Factory<ModifyPayPasswordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Not used by newInstance; only provideInstance reads it.
   */
  private final Provider<Application> applicationProvider;

  public ModifyPayPasswordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ModifyPayPasswordModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static ModifyPayPasswordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new ModifyPayPasswordModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  /**
   * Only the constructor runs here, so the application field is left for the caller to set through
   * the injector.
   */
  public static ModifyPayPasswordModel newInstance(IRepositoryManager repositoryManager) {
    return new ModifyPayPasswordModel(repositoryManager);
  }

  public static ModifyPayPasswordModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    ModifyPayPasswordModel instance = new ModifyPayPasswordModel(repositoryManagerProvider.get());
    ModifyPayPasswordModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
