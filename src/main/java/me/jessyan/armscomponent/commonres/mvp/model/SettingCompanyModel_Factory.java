/*
 * Supplies SettingCompanyModel objects to Dagger from two providers, one for the repository
 * manager and one for the Application. create only saves the providers, get and provideInstance
 * resolve them and call the constructor, and newInstance builds a model from values that are
 * already available.
 */
package me.jessyan.armscomponent.commonres.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingCompanyModel_Factory implements Factory<SettingCompanyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public SettingCompanyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SettingCompanyModel get() {
    // Delegates to provideInstance, so every request produces a new model from freshly resolved
    // providers rather than a shared one.
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static SettingCompanyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new SettingCompanyModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static SettingCompanyModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    // Takes ready-made dependencies, so no provider is consulted and the caller controls both
    // values.
    return new SettingCompanyModel(repositoryManager, application);
  }

  public static SettingCompanyModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new SettingCompanyModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
