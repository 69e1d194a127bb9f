/*
 * Supplies NhProgressPresenter objects whose six dependencies all arrive through the presenter's
 * constructor. The factory holds providers. get() passes them to provideInstance, which resolves
 * them and constructs the presenter. newInstance covers callers who already hold resolved values.
 * Because construction uses new on each call, no two get() results are the same presenter object.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.modulesupport.mvp.contract.NhProgressContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NhProgressPresenter_Factory implements Factory<NhProgressPresenter> {
  /**
   * Kept as providers so each dependency is fetched only when a presenter is requested, once per
   * request.
   */
  private final Provider<NhProgressContract.Model> modelProvider;

  private final Provider<NhProgressContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public NhProgressPresenter_Factory(
      Provider<NhProgressContract.Model> modelProvider,
      Provider<NhProgressContract.View> viewProvider,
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
  public NhProgressPresenter get() {
    // Thin wrapper over provideInstance. Keeping construction in that static method lets it be
    // reused with any set of providers.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static NhProgressPresenter_Factory create(
      Provider<NhProgressContract.Model> modelProvider,
      Provider<NhProgressContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Static equivalent of the constructor. Calling it resolves nothing, so provider failures
    // surface later in get().
    return new NhProgressPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static NhProgressPresenter newInstance(NhProgressContract.Model model,
      NhProgressContract.View view, RxErrorHandler errorHandler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    // Direct construction from resolved values. Argument order must match the presenter's
    // constructor, and nulls pass through unchanged.
    return new NhProgressPresenter(model, view, errorHandler, application, imageLoader, appManager);
  }

  public static NhProgressPresenter provideInstance(
      Provider<NhProgressContract.Model> modelProvider,
      Provider<NhProgressContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Providers are called once each, model first. A throw partway through stops later lookups and
    // no presenter is created.
    return new NhProgressPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
