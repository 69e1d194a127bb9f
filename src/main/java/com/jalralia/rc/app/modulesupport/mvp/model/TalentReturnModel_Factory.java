/*
 * Builds TalentReturnModel objects for Dagger from two providers, the repository manager and the
 * Application. Unlike the Gson-taking factories beside it, no Gson is passed. Every get() reads
 * both providers and constructs a new model.
 */
package com.jalralia.rc.app.modulesupport.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TalentReturnModel_Factory implements Factory<TalentReturnModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public TalentReturnModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static TalentReturnModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new TalentReturnModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  public static TalentReturnModel newInstance(
      IRepositoryManager repositoryManager, Application application) {
    return new TalentReturnModel(repositoryManager, application);
  }

  /**
   * Reads the repository manager provider before the Application provider and hands both values to
   * the constructor, with no null check here.
   */
  public static TalentReturnModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new TalentReturnModel(
        repositoryManagerProvider.get(), applicationProvider.get());
  }

  /**
   * Returns a fresh model per call, because nothing is cached in this factory.
   */
  @Override
  public TalentReturnModel get() {
    return provideInstance(repositoryManagerProvider, applicationProvider);
  }
}
