/*
 * Creates SettleDownOneModel objects for Dagger from an IRepositoryManager provider and an
 * Application provider. The factory holds the two providers, and each get() resolves both and
 * passes them to the model's two-argument constructor, so every call yields a new model.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettleDownOneModel_Factory implements Factory<SettleDownOneModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public SettleDownOneModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Hands the stored providers to provideInstance; nothing is cached here.
   */
  @Override
  public SettleDownOneModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static SettleDownOneModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new SettleDownOneModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  /**
   * Lets callers that already hold both dependencies construct the model without going through
   * providers.
   */
  public static SettleDownOneModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new SettleDownOneModel(repositoryManager, application);
  }

  public static SettleDownOneModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new SettleDownOneModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
