/*
 * Produces NewsPresenter objects for Dagger. Six providers (model, view, RxErrorHandler,
 * Application, ImageLoader, AppManager) are fixed at construction; get() hands them to
 * provideInstance, which calls each once and passes the values in that order to the constructor.
 * create stores providers without calling them, and newNewsPresenter takes ready values directly.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.NewsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Immutable once built: every field is final and set only in the constructor.
 */
public final class NewsPresenter_Factory implements Factory<NewsPresenter> {
  /**
   * Each provider stays unresolved until a presenter is requested.
   */
  private final Provider<NewsContract.Model> modelProvider;

  private final Provider<NewsContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public NewsPresenter_Factory(Provider<NewsContract.Model> modelProvider,
      Provider<NewsContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public NewsPresenter get() {
    // A new NewsPresenter is constructed on each call; this factory caches nothing.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static NewsPresenter provideInstance(Provider<NewsContract.Model> modelProvider,
      Provider<NewsContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Java evaluates arguments left to right, so the providers are called in parameter order, from
    // model to app manager, before the constructor runs.
    return new NewsPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static NewsPresenter_Factory create(Provider<NewsContract.Model> modelProvider,
      Provider<NewsContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Only stores the providers; no dependency is created here.
    return new NewsPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /** Proxies {@link NewsPresenter#NewsPresenter(NewsContract.Model, NewsContract.View, RxErrorHandler, Application, ImageLoader, AppManager)}. */
  public static NewsPresenter newNewsPresenter(NewsContract.Model model, NewsContract.View rootView,
      RxErrorHandler errorHandler, Application application, ImageLoader imageLoader,
      AppManager appManager) {
    // Builds straight from supplied values, for callers that resolved the dependencies themselves.
    return new NewsPresenter(model, rootView, errorHandler, application, imageLoader, appManager);
  }
}
