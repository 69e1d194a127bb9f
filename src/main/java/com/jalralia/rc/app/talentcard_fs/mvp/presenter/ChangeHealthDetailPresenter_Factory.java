/*
 * Supplies ChangeHealthDetailPresenter objects to the dependency graph from six providers that
 * match, in order, the presenter's constructor: model, view, error handler, application, image
 * loader, app manager. get() asks every provider for its value at call time and builds a new
 * presenter, so the factory itself keeps no presenter. create is the static way to wrap providers,
 * and newInstance builds directly from values already in hand.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ChangeHealthDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangeHealthDetailPresenter_Factory implements Factory<ChangeHealthDetailPresenter> {
  /**
   * Final provider fields are set once in the constructor and read only inside get().
   */
  private final Provider<ChangeHealthDetailContract.Model> modelProvider;

  private final Provider<ChangeHealthDetailContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ChangeHealthDetailPresenter_Factory(
      Provider<ChangeHealthDetailContract.Model> modelProvider,
      Provider<ChangeHealthDetailContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ChangeHealthDetailPresenter get() {
    // Shares the static provideInstance so both entry points construct the presenter the same way.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static ChangeHealthDetailPresenter_Factory create(
      Provider<ChangeHealthDetailContract.Model> modelProvider,
      Provider<ChangeHealthDetailContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new ChangeHealthDetailPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static ChangeHealthDetailPresenter newInstance(ChangeHealthDetailContract.Model model,
      ChangeHealthDetailContract.View rootView, RxErrorHandler errorHandler,
      Application application, ImageLoader imageLoader, AppManager appManager) {
    // Used when the caller has resolved the six dependencies itself; no provider is touched.
    return new ChangeHealthDetailPresenter(model, rootView, errorHandler, application, imageLoader, appManager);
  }

  public static ChangeHealthDetailPresenter provideInstance(
      Provider<ChangeHealthDetailContract.Model> modelProvider,
      Provider<ChangeHealthDetailContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // The order of get() calls and arguments mirrors the ChangeHealthDetailPresenter constructor,
    // where the image loader comes fifth; a change there needs the same change here.
    return new ChangeHealthDetailPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
