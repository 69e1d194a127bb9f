/*
 * Dagger factory for TalentAndCompanyWelfareModel. It holds the repository-manager and Application
 * providers, and get() passes them to provideInstance, which resolves each once and calls the
 * constructor, returning a new model every time. create wraps a pair of providers in a factory,
 * while newInstance takes resolved values and skips the providers.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TalentAndCompanyWelfareModel_Factory implements Factory<TalentAndCompanyWelfareModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public TalentAndCompanyWelfareModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TalentAndCompanyWelfareModel get() {
    // The factory stores no model, so each get() call builds a new instance.
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }

  public static TalentAndCompanyWelfareModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new TalentAndCompanyWelfareModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static TalentAndCompanyWelfareModel newInstance(
      IRepositoryManager repositoryManager,
      Application application) {
    return new TalentAndCompanyWelfareModel(repositoryManager, application);
  }

  public static TalentAndCompanyWelfareModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    // The repository manager is resolved first and the Application second, matching Java's
    // left-to-right argument order.
    return new TalentAndCompanyWelfareModel(
        repositoryManagerProvider.get(), applicationProvider.get());
  }
}
