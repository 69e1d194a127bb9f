/*
 * Dagger factory for RegisterModel that keeps a repository-manager provider and an Application
 * provider. create stores them in a new factory, and get hands them to provideInstance, which
 * resolves each one and builds the model. newInstance skips the providers and takes plain values.
 */
package me.jessyan.armscomponent.commonres.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterModel_Factory implements Factory<RegisterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public RegisterModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RegisterModel get() {
    // Every call yields a distinct RegisterModel, because the providers are resolved again and
    // nothing is cached.
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static RegisterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new RegisterModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static RegisterModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new RegisterModel(repositoryManager, application);
  }

  public static RegisterModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // The repository manager is resolved first, then the application, in the same order as the
    // constructor's parameters.
    return new RegisterModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
