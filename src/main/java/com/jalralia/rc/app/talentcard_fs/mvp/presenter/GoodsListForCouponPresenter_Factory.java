/*
 * Provides GoodsListForCouponPresenter to Dagger from six providers matching its constructor:
 * model, view, error handler, application, image loader, app manager. get delegates to
 * provideInstance, which resolves every provider and calls the constructor, so each request
 * produces a new presenter. create is the static entry for building the factory from providers,
 * while newInstance takes values already resolved. Because arguments are passed by position, the
 * order of providers here and parameters in the presenter must stay the same.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.GoodsListForCouponContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Stores only providers, so this factory holds no presenter state between calls.
 */
public final class GoodsListForCouponPresenter_Factory implements Factory<GoodsListForCouponPresenter> {
  private final Provider<GoodsListForCouponContract.Model> modelProvider;

  private final Provider<GoodsListForCouponContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * This provider makes the constructor call six arguments long; the image loader sits fifth.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public GoodsListForCouponPresenter_Factory(
      Provider<GoodsListForCouponContract.Model> modelProvider,
      Provider<GoodsListForCouponContract.View> viewProvider,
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
  public GoodsListForCouponPresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Static counterpart of the constructor; it stores the six providers without resolving any of
   * them.
   */
  public static GoodsListForCouponPresenter_Factory create(
      Provider<GoodsListForCouponContract.Model> modelProvider,
      Provider<GoodsListForCouponContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new GoodsListForCouponPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Constructs a presenter from dependencies already resolved, passing them in constructor order
   * with the image loader before the app manager.
   */
  public static GoodsListForCouponPresenter newInstance(
      GoodsListForCouponContract.Model model,
      GoodsListForCouponContract.View rootView,
      RxErrorHandler errorHandler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new GoodsListForCouponPresenter(
        model, rootView, errorHandler, application, imageLoader, appManager);
  }

  /**
   * Each provider is asked once, in declaration order, and its value goes to the matching
   * constructor position; an exception from any provider stops the build before the presenter
   * exists.
   */
  public static GoodsListForCouponPresenter provideInstance(
      Provider<GoodsListForCouponContract.Model> modelProvider,
      Provider<GoodsListForCouponContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new GoodsListForCouponPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
