/*
 * Builds GoodsInfoPresenter objects for Dagger from six providers: model, view, error handler,
 * application, image loader and app manager, in the constructor's order. get calls
 * provideInstance, which resolves each provider once and constructs a new presenter, so no
 * presenter is reused between calls. create returns a factory wrapping the given providers, and
 * newInstance constructs directly from resolved values. Any change to the presenter's constructor
 * needs matching changes in all four paths.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.GoodsInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps one provider per constructor parameter, including the ImageLoader that the five-argument
 * presenter factories lack.
 */
public final class GoodsInfoPresenter_Factory implements Factory<GoodsInfoPresenter> {
  private final Provider<GoodsInfoContract.Model> modelProvider;

  private final Provider<GoodsInfoContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Resolved fifth during construction; the constructor expects the image loader between
   * application and appManager.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public GoodsInfoPresenter_Factory(
      Provider<GoodsInfoContract.Model> modelProvider,
      Provider<GoodsInfoContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public GoodsInfoPresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static GoodsInfoPresenter_Factory create(
      Provider<GoodsInfoContract.Model> modelProvider,
      Provider<GoodsInfoContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new GoodsInfoPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Use when the six dependencies are already at hand; the parameter order repeats the
   * constructor's.
   */
  public static GoodsInfoPresenter newInstance(
      GoodsInfoContract.Model model,
      GoodsInfoContract.View rootView,
      RxErrorHandler errorHandler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new GoodsInfoPresenter(
        model, rootView, errorHandler, application, imageLoader, appManager);
  }

  /**
   * Calls get on each of the six providers in sequence and hands the values straight to the
   * constructor; an exception from any provider stops the build.
   */
  public static GoodsInfoPresenter provideInstance(
      Provider<GoodsInfoContract.Model> modelProvider,
      Provider<GoodsInfoContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new GoodsInfoPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
