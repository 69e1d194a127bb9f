/*
 * Creates ArticleDetailsModel objects for dependency injection from a provider of the repository
 * manager and a provider of the Application. The providers are stored once and read again on every
 * request, so each get() or provideInstance() call builds a separate model and the factory itself
 * holds no instance.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleDetailsModel_Factory implements Factory<ArticleDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> applicationProvider;

  public ArticleDetailsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Pulls the repository manager first, then the Application, matching the constructor's parameter
   * order, and delegates the construction to newInstance.
   */
  @Override
  public ArticleDetailsModel get() {
    return newInstance(repositoryManagerProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut for the constructor; the providers are kept but not yet called.
   */
  public static ArticleDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new ArticleDetailsModel_Factory(repositoryManagerProvider, applicationProvider);
  }

  /**
   * Constructs the model from values that are already resolved.
   */
  public static ArticleDetailsModel newInstance(
      IRepositoryManager repositoryManager, Application application) {
    return new ArticleDetailsModel(repositoryManager, application);
  }

  /**
   * Same construction as get(), except that it uses the providers given as arguments.
   */
  public static ArticleDetailsModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> applicationProvider) {
    return new ArticleDetailsModel(repositoryManagerProvider.get(), applicationProvider.get());
  }
}
