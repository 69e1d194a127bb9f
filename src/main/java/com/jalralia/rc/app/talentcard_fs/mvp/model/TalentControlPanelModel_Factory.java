/*
 * Produces TalentControlPanelModel objects for Dagger. The factory holds a repository-manager
 * provider and an Application provider. Each get() draws one value from each provider and
 * constructs a new model with them. The static create() builds the factory from providers, and
 * newTalentControlPanelModel() constructs the model from values already in hand.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TalentControlPanelModel_Factory
    implements Factory<TalentControlPanelModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Application> applicationProvider;

  public TalentControlPanelModel_Factory(
      Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TalentControlPanelModel get() {
    // Nothing is cached, so every get() call asks both providers again and returns a distinct
    // model.
    return provideInstance(managerProvider, applicationProvider);
  }

  public static TalentControlPanelModel provideInstance(
      Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {
    return new TalentControlPanelModel(managerProvider.get(), applicationProvider.get());
  }

  public static TalentControlPanelModel_Factory create(
      Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {
    return new TalentControlPanelModel_Factory(managerProvider, applicationProvider);
  }

  public static TalentControlPanelModel newTalentControlPanelModel(
      IRepositoryManager repositoryManager, Application application) {
    return new TalentControlPanelModel(repositoryManager, application);
  }
}
