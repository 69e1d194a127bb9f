/*
 * Creates SupportHomePresenter instances on Dagger's behalf. Six providers are captured when the
 * factory is built, and each get turns them into values that all go through the presenter's
 * constructor, with no separate member injection afterwards. The static create and newInstance
 * methods let callers either wrap their own providers or construct directly from finished values.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.modulesupport.mvp.contract.SupportHomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SupportHomePresenter_Factory implements Factory<SupportHomePresenter> {
  /**
   * Only the Provider reference is held; the model itself is obtained freshly inside every
   * provideInstance call.
   */
  private final Provider<SupportHomeContract.Model> modelProvider;

  private final Provider<SupportHomeContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Just records the six references and calls none of them, so building the factory has no side
   * effects on the dependencies.
   */
  public SupportHomePresenter_Factory(
      Provider<SupportHomeContract.Model> modelProvider,
      Provider<SupportHomeContract.View> viewProvider,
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
  public SupportHomePresenter get() {
    // Each call produces a separate presenter, because provideInstance uses new every time.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static SupportHomePresenter_Factory create(
      Provider<SupportHomeContract.Model> modelProvider,
      Provider<SupportHomeContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SupportHomePresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static SupportHomePresenter newInstance(SupportHomeContract.Model model,
      SupportHomeContract.View view, RxErrorHandler errorHandler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    // Bypasses providers entirely; whatever values are passed, null included, reach the
    // constructor unchanged.
    return new SupportHomePresenter(model, view, errorHandler, application, imageLoader, appManager);
  }

  public static SupportHomePresenter provideInstance(
      Provider<SupportHomeContract.Model> modelProvider,
      Provider<SupportHomeContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Arguments resolve left to right, so the model provider is queried before the view and the
    // app manager provider last; if one get throws, later providers are not queried.
    return new SupportHomePresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
