/*
 * Builds RightsDetailPresenter objects from six providers: model, view, RxErrorHandler,
 * Application, ImageLoader and AppManager. get() reads every provider and passes the values to the
 * presenter's constructor in that order. create wraps providers in a factory without reading them,
 * and newInstance builds directly from values the caller already holds. The presenter keeps all
 * six values, including the image loader, until its onDestroy.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.RightsDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RightsDetailPresenter_Factory implements Factory<RightsDetailPresenter> {
  private final Provider<RightsDetailContract.Model> modelProvider;

  private final Provider<RightsDetailContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the image loader that RightsDetailPresenter receives as its fifth constructor
   * argument.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public RightsDetailPresenter_Factory(Provider<RightsDetailContract.Model> modelProvider,
      Provider<RightsDetailContract.View> viewProvider,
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
  public RightsDetailPresenter get() {
    // A new presenter is returned on every call, built from fresh provider values.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static RightsDetailPresenter_Factory create(
      Provider<RightsDetailContract.Model> modelProvider,
      Provider<RightsDetailContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Only stores the providers; nothing is requested from them until get() is called.
    return new RightsDetailPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static RightsDetailPresenter newInstance(RightsDetailContract.Model model,
      RightsDetailContract.View rootView, RxErrorHandler handler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    // The argument order must follow RightsDetailPresenter's constructor exactly: model, view,
    // handler, application, image loader, app manager.
    return new RightsDetailPresenter(model, rootView, handler, application, imageLoader, appManager);
  }

  public static RightsDetailPresenter provideInstance(
      Provider<RightsDetailContract.Model> modelProvider,
      Provider<RightsDetailContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // The providers are read in field order. An exception from any of them aborts construction.
    RightsDetailPresenter instance = new RightsDetailPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    return instance;
  }
}
