/*
 * Builds TalentArticleModel objects for Dagger. The repository-manager and Application providers
 * are stored at construction, and each get() takes one value from each and passes both to the
 * model's constructor. The static create() wraps a pair of providers in a new factory.
 * newTalentArticleModel() builds the model directly for a caller that already holds both values
 * and needs no providers.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TalentArticleModel_Factory implements Factory<TalentArticleModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Application> applicationProvider;

  public TalentArticleModel_Factory(
      Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TalentArticleModel get() {
    // get() delegates to provideInstance, so both providers are queried on every call and this
    // factory never caches a model.
    return provideInstance(managerProvider, applicationProvider);
  }

  public static TalentArticleModel provideInstance(
      Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {
    return new TalentArticleModel(managerProvider.get(), applicationProvider.get());
  }

  public static TalentArticleModel_Factory create(
      Provider<IRepositoryManager> managerProvider, Provider<Application> applicationProvider) {
    return new TalentArticleModel_Factory(managerProvider, applicationProvider);
  }

  public static TalentArticleModel newTalentArticleModel(
      IRepositoryManager repositoryManager, Application application) {
    return new TalentArticleModel(repositoryManager, application);
  }
}
