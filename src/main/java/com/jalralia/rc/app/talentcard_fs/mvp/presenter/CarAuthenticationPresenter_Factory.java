/*
 * Produces CarAuthenticationPresenter objects from six providers, one per constructor argument of
 * that presenter: model, view, error handler, application, image loader and app manager. The
 * instance method get() resolves all six at call time and passes them in that order to a new
 * presenter, so two calls give two objects. The static create builds the factory from providers,
 * while newInstance takes values that were already resolved and skips the providers.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CarAuthenticationContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CarAuthenticationPresenter_Factory implements Factory<CarAuthenticationPresenter> {
  /**
   * Each field keeps a provider rather than a value, so dependencies are looked up on every get()
   * and not when the factory is built.
   */
  private final Provider<CarAuthenticationContract.Model> modelProvider;

  private final Provider<CarAuthenticationContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CarAuthenticationPresenter_Factory(
      Provider<CarAuthenticationContract.Model> modelProvider,
      Provider<CarAuthenticationContract.View> viewProvider,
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
  public CarAuthenticationPresenter get() {
    // Routes through provideInstance so both the instance and static paths build the presenter in
    // one place.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static CarAuthenticationPresenter_Factory create(
      Provider<CarAuthenticationContract.Model> modelProvider,
      Provider<CarAuthenticationContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new CarAuthenticationPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static CarAuthenticationPresenter newInstance(CarAuthenticationContract.Model model,
      CarAuthenticationContract.View rootView, RxErrorHandler errorHandler,
      Application application, ImageLoader imageLoader, AppManager appManager) {
    // Plain construction with no provider lookups; the arguments must already be in constructor
    // order.
    return new CarAuthenticationPresenter(model, rootView, errorHandler, application, imageLoader, appManager);
  }

  public static CarAuthenticationPresenter provideInstance(
      Provider<CarAuthenticationContract.Model> modelProvider,
      Provider<CarAuthenticationContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // The image loader is resolved fifth, between application and app manager, matching the
    // constructor's parameter list.
    return new CarAuthenticationPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
