/*
 * Creates UploadFilePresenter objects for Dagger. The factory holds six providers, and each
 * request resolves all of them and passes the results to the presenter's constructor. Since that
 * constructor receives every dependency, no field injection is needed afterwards. create builds a
 * factory from providers, and newInstance builds a presenter from values already in hand.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.modulesupport.mvp.contract.UploadFileContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UploadFilePresenter_Factory implements Factory<UploadFilePresenter> {
  /**
   * Stored unresolved; its get is called once for every presenter this factory builds.
   */
  private final Provider<UploadFileContract.Model> modelProvider;

  private final Provider<UploadFileContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Simply keeps the six references; no provider is called until get runs.
   */
  public UploadFilePresenter_Factory(
      Provider<UploadFileContract.Model> modelProvider,
      Provider<UploadFileContract.View> viewProvider,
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
  public UploadFilePresenter get() {
    // Each call yields a separate UploadFilePresenter, because provideInstance always runs the
    // constructor.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static UploadFilePresenter_Factory create(
      Provider<UploadFileContract.Model> modelProvider,
      Provider<UploadFileContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new UploadFilePresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static UploadFilePresenter newInstance(UploadFileContract.Model model,
      UploadFileContract.View view, RxErrorHandler errorHandler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    // No providers are used here; the caller's values go to the constructor as they are, in its
    // parameter order.
    return new UploadFilePresenter(model, view, errorHandler, application, imageLoader, appManager);
  }

  public static UploadFilePresenter provideInstance(
      Provider<UploadFileContract.Model> modelProvider,
      Provider<UploadFileContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Providers are queried left to right, model first and app manager last, once each per call,
    // and a throwing get stops construction before the presenter exists.
    return new UploadFilePresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
