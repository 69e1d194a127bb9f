/*
 * Supplies EducationPromotionIncentivePresenter objects to Dagger from six providers: the
 * EducationPromotionIncentiveContract model and view, an RxErrorHandler, the Application, an
 * ImageLoader and an AppManager. The constructor and create keep the providers without asking them
 * for values. When get() is called, provideInstance resolves each provider once and constructs the
 * presenter with the six results. newInstance covers the case where the caller already holds the
 * values and no provider should be consulted.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.modulesupport.mvp.contract.EducationPromotionIncentiveContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements Dagger's Factory with get() as its single entry point; the six final providers are
 * its only state.
 */
public final class EducationPromotionIncentivePresenter_Factory implements Factory<EducationPromotionIncentivePresenter> {
  private final Provider<EducationPromotionIncentiveContract.Model> modelProvider;

  private final Provider<EducationPromotionIncentiveContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers; any cost or failure in building a dependency is deferred until a
   * presenter is requested.
   */
  public EducationPromotionIncentivePresenter_Factory(
      Provider<EducationPromotionIncentiveContract.Model> modelProvider,
      Provider<EducationPromotionIncentiveContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Produces a distinct presenter each time, because provideInstance constructs one on every call.
   */
  @Override
  public EducationPromotionIncentivePresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Mirrors the constructor one argument to one argument and hands back a new factory per call.
   */
  public static EducationPromotionIncentivePresenter_Factory create(
      Provider<EducationPromotionIncentiveContract.Model> modelProvider,
      Provider<EducationPromotionIncentiveContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new EducationPromotionIncentivePresenter_Factory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Passes the six supplied values into the constructor in the same positions provideInstance
   * fills from providers, without resolving anything.
   */
  public static EducationPromotionIncentivePresenter newInstance(
      EducationPromotionIncentiveContract.Model model,
      EducationPromotionIncentiveContract.View rootView, RxErrorHandler handler,
      Application application, ImageLoader imageLoader, AppManager appManager) {
    return new EducationPromotionIncentivePresenter(
        model, rootView, handler, application, imageLoader, appManager);
  }

  public static EducationPromotionIncentivePresenter provideInstance(
      Provider<EducationPromotionIncentiveContract.Model> modelProvider,
      Provider<EducationPromotionIncentiveContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The get() calls run in parameter order, model through appManager, each once; if any throws,
    // the remaining providers are not consulted.
    return new EducationPromotionIncentivePresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
