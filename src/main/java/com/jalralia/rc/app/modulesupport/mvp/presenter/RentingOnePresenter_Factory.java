/*
 * Supplies RentingOnePresenter objects by resolving six providers directly in get() and feeding
 * the results, in order, to the presenter's constructor. The RentingOneContract model and view
 * come first, followed by the error handler, application, image loader and app manager.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.modulesupport.mvp.contract.RentingOneContract;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new presenter with all six dependencies on every get().
 */
public final class RentingOnePresenter_Factory implements Factory<RentingOnePresenter> {
  /**
   * Providers are stored unresolved, so every get() looks up each dependency again instead of
   * reusing a value from construction.
   */
  private final Provider<RentingOneContract.Model> modelProvider;

  private final Provider<RentingOneContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public RentingOnePresenter_Factory(Provider<RentingOneContract.Model> modelProvider, Provider<RentingOneContract.View> viewProvider,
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
  public RentingOnePresenter get() {
    // Evaluation runs left to right. The model provider is asked first, and an exception from any
    // provider stops later lookups and yields no presenter.
    return new RentingOnePresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static RentingOnePresenter_Factory create(Provider<RentingOneContract.Model> modelProvider,
      Provider<RentingOneContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Only wraps the providers, as the constructor does. A provider that fails will show this only
    // on the first get().
    return new RentingOnePresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
