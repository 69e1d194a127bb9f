/*
 * Dagger factory for AddDebitModel that holds one provider for the repository manager and one for
 * the Application. get and provideInstance resolve both providers and call the model's
 * constructor. newInstance does the same from plain values, and create only stores the providers.
 */
package me.jessyan.armscomponent.commonres.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddDebitModel_Factory implements Factory<AddDebitModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public AddDebitModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddDebitModel get() {
    // Nothing is cached here: each call builds a new AddDebitModel from freshly resolved
    // providers.
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static AddDebitModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new AddDebitModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static AddDebitModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    // Bypasses the providers, so the caller must pass both dependencies directly.
    return new AddDebitModel(repositoryManager, application);
  }

  public static AddDebitModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new AddDebitModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
