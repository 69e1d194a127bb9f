/*
 * Builds PaymentModel for Dagger by asking two stored providers for a repository manager and an
 * Application, then calling the constructor with them. This class holds only the providers and
 * never the model. Repeated get() calls therefore each return a newly built PaymentModel.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentModel_Factory implements Factory<PaymentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public PaymentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PaymentModel get() {
    // Instance path into the shared static construction logic.
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static PaymentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new PaymentModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static PaymentModel newInstance(
      IRepositoryManager repositoryManager, Application application) {
    // Constructs directly from supplied values, with no provider involved.
    return new PaymentModel(repositoryManager, application);
  }

  public static PaymentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // Each call triggers one lookup on each provider before construction.
    return new PaymentModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
