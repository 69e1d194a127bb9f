/*
 * Supplies IdentificationChangeCompanyModel to Dagger by passing the repository manager and the
 * Application into its two-argument constructor. Every get() reads both providers and returns a
 * new model; the factory keeps only the providers and never a built instance.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdentificationChangeCompanyModel_Factory implements Factory<IdentificationChangeCompanyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public IdentificationChangeCompanyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IdentificationChangeCompanyModel get() {
    // Goes through newInstance, so construction is the only injection step for this model.
    return newInstance(repositoryManagerProvider.get(), applicationProvider.get());
  }

  public static IdentificationChangeCompanyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new IdentificationChangeCompanyModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static IdentificationChangeCompanyModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new IdentificationChangeCompanyModel(repositoryManager, application);
  }

  /**
   * Produces the same model as get() from providers handed in by the caller, calling the
   * constructor directly instead of delegating to newInstance.
   */
  public static IdentificationChangeCompanyModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new IdentificationChangeCompanyModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
