/*
 * Builds AddCreditModel instances for Dagger from a repository-manager provider and an Application
 * provider. create wraps the two providers in a factory, get builds a model from them, and
 * newInstance takes values that are already resolved.
 */
package me.jessyan.armscomponent.commonres.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCreditModel_Factory implements Factory<AddCreditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public AddCreditModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddCreditModel get() {
    // Delegates to provideInstance, so each call resolves both providers again and returns a new
    // model; this factory keeps no instance of its own.
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static AddCreditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new AddCreditModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static AddCreditModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new AddCreditModel(repositoryManager, application);
  }

  public static AddCreditModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // Java evaluates arguments left to right, so the repository manager is resolved before the
    // application, matching the constructor's parameter order.
    return new AddCreditModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
