/*
 * Assembles ElectronicCouponPresenter objects from six injected providers: model, view, error
 * handler, application, image loader and app manager. create or the constructor stores them. get
 * then defers to provideInstance, which calls get on every provider and passes the values to the
 * presenter constructor. newInstance is the variant for already resolved values. The class keeps
 * only the providers, so every presenter it returns is newly built.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ElectronicCouponContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ElectronicCouponPresenter_Factory
    implements Factory<ElectronicCouponPresenter> {
  /**
   * Each provider must be non-null by the time get runs, since provideInstance calls get on all
   * six without checks.
   */
  private final Provider<ElectronicCouponContract.Model> modelProvider;

  private final Provider<ElectronicCouponContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ElectronicCouponPresenter_Factory(
      Provider<ElectronicCouponContract.Model> modelProvider,
      Provider<ElectronicCouponContract.View> viewProvider,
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

  /**
   * No result is cached, so each call builds another presenter.
   */
  @Override
  public ElectronicCouponPresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Creates the factory without resolving anything, so building it triggers no provider lookups.
   */
  public static ElectronicCouponPresenter_Factory create(
      Provider<ElectronicCouponContract.Model> modelProvider,
      Provider<ElectronicCouponContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ElectronicCouponPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Calls the presenter constructor directly with caller-supplied values; no provider lookup is
   * involved.
   */
  public static ElectronicCouponPresenter newInstance(
      ElectronicCouponContract.Model model,
      ElectronicCouponContract.View view,
      RxErrorHandler errorHandler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new ElectronicCouponPresenter(
        model, view, errorHandler, application, imageLoader, appManager);
  }

  public static ElectronicCouponPresenter provideInstance(
      Provider<ElectronicCouponContract.Model> modelProvider,
      Provider<ElectronicCouponContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Lookups happen in argument order, model to app manager, once per provider per call. An
    // exception in any of them stops construction.
    return new ElectronicCouponPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
