/*
 * Supplies IdentificationModel to Dagger through its two-argument constructor, taking the
 * repository manager and Application from providers. Each get() builds a new model, and the
 * factory keeps nothing but the providers.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdentificationModel_Factory implements Factory<IdentificationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public IdentificationModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IdentificationModel get() {
    // Both providers are read on every call, so no value is shared between models unless the
    // providers themselves share it.
    return newInstance(repositoryManagerProvider.get(), applicationProvider.get());
  }

  public static IdentificationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new IdentificationModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static IdentificationModel newInstance(IRepositoryManager repositoryManager,
      Application application) {
    return new IdentificationModel(repositoryManager, application);
  }

  /**
   * Same outcome as get(), but it works from caller-supplied providers and calls the constructor
   * directly.
   */
  public static IdentificationModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new IdentificationModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
