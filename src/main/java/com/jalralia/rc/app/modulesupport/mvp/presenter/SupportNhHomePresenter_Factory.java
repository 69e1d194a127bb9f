/*
 * Produces SupportNhHomePresenter objects for Dagger by keeping six providers and, on each get,
 * resolving them all and passing the results to the presenter's six-parameter constructor.
 * Dependencies arrive only through that constructor, so there is no member-injection step to run
 * afterwards. create builds a factory around providers, and newInstance builds a presenter from
 * ready values.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.modulesupport.mvp.contract.SupportNhHomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SupportNhHomePresenter_Factory implements Factory<SupportNhHomePresenter> {
  /**
   * Stored without being called; provideInstance asks it for a model every time a presenter is
   * requested.
   */
  private final Provider<SupportNhHomeContract.Model> modelProvider;

  private final Provider<SupportNhHomeContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only assigns fields, so no provider is resolved until get is first called.
   */
  public SupportNhHomePresenter_Factory(
      Provider<SupportNhHomeContract.Model> modelProvider,
      Provider<SupportNhHomeContract.View> viewProvider,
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
  public SupportNhHomePresenter get() {
    // A distinct SupportNhHomePresenter comes back on each call, since provideInstance always
    // constructs one.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static SupportNhHomePresenter_Factory create(
      Provider<SupportNhHomeContract.Model> modelProvider,
      Provider<SupportNhHomeContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SupportNhHomePresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static SupportNhHomePresenter newInstance(SupportNhHomeContract.Model model,
      SupportNhHomeContract.View view, RxErrorHandler errorHandler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    // Uses the values exactly as given, so the caller controls which instances the presenter
    // shares; the argument order mirrors the constructor's.
    return new SupportNhHomePresenter(model, view, errorHandler, application, imageLoader, appManager);
  }

  public static SupportNhHomePresenter provideInstance(
      Provider<SupportNhHomeContract.Model> modelProvider,
      Provider<SupportNhHomeContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Each provider's get runs once per call, in left-to-right argument order from model to app
    // manager, and a failure in one stops the providers after it from being queried.
    return new SupportNhHomePresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
