/*
 * Builds TrafficSubsidizesPresenter objects for Dagger from six stored providers. Nothing is
 * resolved when the factory is created. Each get pulls one value from every provider and passes
 * all six to the presenter's constructor, which is the only way dependencies reach it, since no
 * member injection follows. create and newInstance are static shortcuts for a factory around given
 * providers and for direct construction from plain values.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.modulesupport.mvp.contract.TrafficSubsidizesContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TrafficSubsidizesPresenter_Factory implements Factory<TrafficSubsidizesPresenter> {
  /**
   * Kept as a provider so that a model is fetched for each presenter rather than once for the
   * whole factory.
   */
  private final Provider<TrafficSubsidizesContract.Model> modelProvider;

  private final Provider<TrafficSubsidizesContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Does no lookups; the six references are simply copied into final fields for later use by get.
   */
  public TrafficSubsidizesPresenter_Factory(
      Provider<TrafficSubsidizesContract.Model> modelProvider,
      Provider<TrafficSubsidizesContract.View> viewProvider,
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
  public TrafficSubsidizesPresenter get() {
    // Every call constructs a new TrafficSubsidizesPresenter through provideInstance, so two calls
    // never return the same object from this factory.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static TrafficSubsidizesPresenter_Factory create(
      Provider<TrafficSubsidizesContract.Model> modelProvider,
      Provider<TrafficSubsidizesContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new TrafficSubsidizesPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static TrafficSubsidizesPresenter newInstance(TrafficSubsidizesContract.Model model,
      TrafficSubsidizesContract.View view, RxErrorHandler errorHandler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    // Receives concrete values instead of providers, so the caller decides exactly which instances
    // the presenter gets, in the same order as its constructor.
    return new TrafficSubsidizesPresenter(model, view, errorHandler, application, imageLoader, appManager);
  }

  public static TrafficSubsidizesPresenter provideInstance(
      Provider<TrafficSubsidizesContract.Model> modelProvider,
      Provider<TrafficSubsidizesContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The six gets run in argument order, left to right, from the model provider to the app
    // manager provider; an exception from one leaves the rest unqueried and no presenter is
    // created.
    return new TrafficSubsidizesPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
