/*
 * Creates TalentOffersModel objects for Dagger. The factory stores a repository-manager provider
 * and an Application provider. Each get() resolves both providers and passes the results to the
 * model's constructor. The static create() wraps providers in a factory, and
 * newTalentOffersModel() skips providers entirely when the caller already has the two values.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TalentOffersModel_Factory implements Factory<TalentOffersModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Application> applicationProvider;

  public TalentOffersModel_Factory(
      Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TalentOffersModel get() {
    // Each call re-resolves both providers and returns a new model, because this factory holds no
    // instance.
    return provideInstance(managerProvider, applicationProvider);
  }

  public static TalentOffersModel provideInstance(
      Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {
    return new TalentOffersModel(managerProvider.get(), applicationProvider.get());
  }

  public static TalentOffersModel_Factory create(
      Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {
    return new TalentOffersModel_Factory(managerProvider, applicationProvider);
  }

  public static TalentOffersModel newTalentOffersModel(
      IRepositoryManager repositoryManager, Application application) {
    return new TalentOffersModel(repositoryManager, application);
  }
}
