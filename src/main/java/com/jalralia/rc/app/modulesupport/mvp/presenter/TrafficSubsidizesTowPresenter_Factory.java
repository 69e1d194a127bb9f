/*
 * Provides TrafficSubsidizesTowPresenter instances to Dagger by storing six providers and, when
 * get is called, resolving each one and passing the results to the presenter's six-argument
 * constructor. All dependencies enter through that constructor, so there is no member-injection
 * step after creation. create wraps a set of providers in a new factory, and newInstance
 * constructs a presenter straight from values the caller already holds.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.modulesupport.mvp.contract.TrafficSubsidizesTowContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TrafficSubsidizesTowPresenter_Factory implements Factory<TrafficSubsidizesTowPresenter> {
  /**
   * Only the provider is held, so the model is requested anew each time a presenter is built.
   */
  private final Provider<TrafficSubsidizesTowContract.Model> modelProvider;

  private final Provider<TrafficSubsidizesTowContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the references without calling any of them, which keeps factory creation free of
   * dependency lookups.
   */
  public TrafficSubsidizesTowPresenter_Factory(
      Provider<TrafficSubsidizesTowContract.Model> modelProvider,
      Provider<TrafficSubsidizesTowContract.View> viewProvider,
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
  public TrafficSubsidizesTowPresenter get() {
    // Returns a newly built TrafficSubsidizesTowPresenter on every call, because provideInstance
    // always uses new.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static TrafficSubsidizesTowPresenter_Factory create(
      Provider<TrafficSubsidizesTowContract.Model> modelProvider,
      Provider<TrafficSubsidizesTowContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new TrafficSubsidizesTowPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static TrafficSubsidizesTowPresenter newInstance(TrafficSubsidizesTowContract.Model model,
      TrafficSubsidizesTowContract.View view, RxErrorHandler errorHandler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    // Skips providers entirely; the values are forwarded unchanged, null included, and must be
    // listed in the constructor's parameter order.
    return new TrafficSubsidizesTowPresenter(model, view, errorHandler, application, imageLoader, appManager);
  }

  public static TrafficSubsidizesTowPresenter provideInstance(
      Provider<TrafficSubsidizesTowContract.Model> modelProvider,
      Provider<TrafficSubsidizesTowContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Java evaluates these arguments left to right, so the model is resolved first and the app
    // manager last, one get each; if any get throws, the constructor is never reached.
    return new TrafficSubsidizesTowPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
