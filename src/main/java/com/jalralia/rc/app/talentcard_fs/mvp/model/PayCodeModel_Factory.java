/*
 * Lets Dagger obtain a PayCodeModel by pulling the repository manager and the Application from
 * stored providers and calling the model's constructor. The providers are read on each get() and
 * never in the constructor. Every call yields a distinct PayCodeModel.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayCodeModel_Factory implements Factory<PayCodeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public PayCodeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PayCodeModel get() {
    // Delegates to the static provideInstance, so both paths build the model the same way.
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static PayCodeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new PayCodeModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static PayCodeModel newInstance(
      IRepositoryManager repositoryManager, Application application) {
    // Takes ready values, for callers that resolved the dependencies themselves.
    return new PayCodeModel(repositoryManager, application);
  }

  public static PayCodeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // Makes two provider lookups per call; whatever each provider returns, including null, goes
    // straight into the constructor.
    return new PayCodeModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
