/*
 * Provides ArticleDetailsPresenter objects to the dependency graph, holding one provider per
 * constructor argument. get, create, newInstance and provideInstance are the entry points; get and
 * provideInstance read the providers at call time, so each presenter receives whatever those
 * providers return at that moment.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ArticleDetailsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ArticleDetailsPresenter_Factory implements Factory<ArticleDetailsPresenter> {
  /**
   * Provider fields are final and set only in the constructor, so a factory always builds from the
   * same five sources.
   */
  private final Provider<ArticleDetailsContract.Model> modelProvider;

  private final Provider<ArticleDetailsContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ArticleDetailsPresenter_Factory(Provider<ArticleDetailsContract.Model> modelProvider,
      Provider<ArticleDetailsContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Returns a fresh presenter on every call; nothing here caches the result.
   */
  @Override
  public ArticleDetailsPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Same as calling the constructor, kept static so callers can build the factory without naming
   * it as a type; parameter order matches the presenter's constructor.
   */
  public static ArticleDetailsPresenter_Factory create(
      Provider<ArticleDetailsContract.Model> modelProvider,
      Provider<ArticleDetailsContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ArticleDetailsPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Builds directly from concrete dependencies, with no provider lookups, for callers that already
   * hold them.
   */
  public static ArticleDetailsPresenter newInstance(ArticleDetailsContract.Model model,
      ArticleDetailsContract.View view, RxErrorHandler errorHandler, Application application,
      AppManager appManager) {
    return new ArticleDetailsPresenter(model, view, errorHandler, application, appManager);
  }

  public static ArticleDetailsPresenter provideInstance(
      Provider<ArticleDetailsContract.Model> modelProvider,
      Provider<ArticleDetailsContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Each provider is queried once, in the order model, view, error handler, application, app
    // manager; a failure in one stops the build before the presenter is created.
    ArticleDetailsPresenter instance = new ArticleDetailsPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    return instance;
  }
}
