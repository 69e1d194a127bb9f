/*
 * Dagger factory that produces LoginFromCodeModel objects from two providers, one for the
 * repository manager and one for the Application. create stores the providers, get builds a model
 * from them through provideInstance, and newInstance builds one straight from values the caller
 * already has.
 */
package me.jessyan.armscomponent.commonres.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginFromCodeModel_Factory implements Factory<LoginFromCodeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public LoginFromCodeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoginFromCodeModel get() {
    // Each call returns a separate model, because the providers are queried again and the
    // constructor runs every time.
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static LoginFromCodeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new LoginFromCodeModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static LoginFromCodeModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new LoginFromCodeModel(repositoryManager, application);
  }

  public static LoginFromCodeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // Both providers are read once per call, repository manager first, then passed in constructor
    // order.
    return new LoginFromCodeModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
