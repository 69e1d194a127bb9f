/*
 * Creates UploadIdCardModel objects for Dagger. The factory keeps a repository-manager provider
 * and an Application provider. Each get() draws one value from each and passes both to the model's
 * constructor. The static create() wraps providers in a factory, and newUploadIdCardModel() builds
 * the model from values already in hand.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadIdCardModel_Factory implements Factory<UploadIdCardModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Application> applicationProvider;

  public UploadIdCardModel_Factory(
      Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UploadIdCardModel get() {
    // Because nothing is cached here, every get() yields a new model built from fresh provider
    // results.
    return provideInstance(managerProvider, applicationProvider);
  }

  public static UploadIdCardModel provideInstance(
      Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {
    return new UploadIdCardModel(managerProvider.get(), applicationProvider.get());
  }

  public static UploadIdCardModel_Factory create(
      Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {
    return new UploadIdCardModel_Factory(managerProvider, applicationProvider);
  }

  public static UploadIdCardModel newUploadIdCardModel(
      IRepositoryManager repositoryManager, Application application) {
    return new UploadIdCardModel(repositoryManager, application);
  }
}
