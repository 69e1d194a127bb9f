/*
 * Builds SearchArticleModel in two stages. The constructor receives only the repository manager,
 * and the Gson and Application values are then written into fields through
 * SearchArticleModel_MembersInjector. get() passes the three stored providers to provideInstance
 * and returns a new model each time. create wraps the providers, and newInstance runs only the
 * constructor step.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchArticleModel_Factory implements Factory<SearchArticleModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SearchArticleModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchArticleModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SearchArticleModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SearchArticleModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * mGson and mApplication are not set on this path; a caller who uses it must inject them itself,
   * for example with SearchArticleModel_MembersInjector.injectMembers.
   */
  public static SearchArticleModel newInstance(IRepositoryManager repositoryManager) {
    return new SearchArticleModel(repositoryManager);
  }

  public static SearchArticleModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    SearchArticleModel instance = new SearchArticleModel(repositoryManagerProvider.get());
    // Field injection runs after construction, so the constructor cannot rely on mGson or
    // mApplication having been set.
    SearchArticleModel_MembersInjector.injectGson(instance, gsonProvider.get());
    SearchArticleModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
