/*
 * Supplies ProgressPresenter objects by resolving six providers and passing their values to the
 * presenter's constructor. get() forwards the held providers to provideInstance. newInstance
 * constructs from values a caller already has. Since every path ends in new, each call returns a
 * separate presenter, while the factory itself holds only the providers.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.modulesupport.mvp.contract.ProgressContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProgressPresenter_Factory implements Factory<ProgressPresenter> {
  /**
   * Providers, not values, are held, so each dependency is looked up at get() time rather than
   * when the factory is made.
   */
  private final Provider<ProgressContract.Model> modelProvider;

  private final Provider<ProgressContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ProgressPresenter_Factory(
      Provider<ProgressContract.Model> modelProvider,
      Provider<ProgressContract.View> viewProvider,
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
  public ProgressPresenter get() {
    // Delegates to the static routine so the same construction path serves both factory and direct
    // use.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static ProgressPresenter_Factory create(
      Provider<ProgressContract.Model> modelProvider,
      Provider<ProgressContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Static form of the constructor. Providers are only stored here, and any failure in them
    // waits until get().
    return new ProgressPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static ProgressPresenter newInstance(ProgressContract.Model model,
      ProgressContract.View view, RxErrorHandler errorHandler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    // No provider lookup. Arguments are forwarded unchanged, so a null value reaches the presenter
    // as given.
    return new ProgressPresenter(model, view, errorHandler, application, imageLoader, appManager);
  }

  public static ProgressPresenter provideInstance(
      Provider<ProgressContract.Model> modelProvider,
      Provider<ProgressContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Each provider is called exactly once, from model to app manager. A throw from any of them
    // leaves the remaining ones uncalled and returns nothing.
    return new ProgressPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
