/*
 * Creates LoginModel instances for Dagger using a repository-manager provider and an Application
 * provider. A factory is made with create, and its get delegates to provideInstance, which
 * resolves both providers and calls the constructor. newInstance builds a model from dependencies
 * the caller has already resolved.
 */
package me.jessyan.armscomponent.commonres.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModel_Factory implements Factory<LoginModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public LoginModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoginModel get() {
    // No instance is kept between calls; each get resolves the providers anew and returns a fresh
    // model.
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static LoginModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new LoginModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static LoginModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    // Bypasses the providers entirely and passes the given values straight to the constructor.
    return new LoginModel(repositoryManager, application);
  }

  public static LoginModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new LoginModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
