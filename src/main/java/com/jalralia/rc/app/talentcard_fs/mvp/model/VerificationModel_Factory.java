/*
 * Creates VerificationModel objects for Dagger. The factory stores a repository-manager provider
 * and an Application provider. Each get() takes one value from each provider and passes both to
 * the model's constructor. The static create() wraps providers in a factory, and
 * newVerificationModel() constructs the model from plain values.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationModel_Factory implements Factory<VerificationModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Application> applicationProvider;

  public VerificationModel_Factory(
      Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VerificationModel get() {
    // get() returns a new model on every call and queries both providers each time.
    return provideInstance(managerProvider, applicationProvider);
  }

  public static VerificationModel provideInstance(
      Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {
    return new VerificationModel(managerProvider.get(), applicationProvider.get());
  }

  public static VerificationModel_Factory create(
      Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {
    return new VerificationModel_Factory(managerProvider, applicationProvider);
  }

  public static VerificationModel newVerificationModel(
      IRepositoryManager repositoryManager, Application application) {
    return new VerificationModel(repositoryManager, application);
  }
}
