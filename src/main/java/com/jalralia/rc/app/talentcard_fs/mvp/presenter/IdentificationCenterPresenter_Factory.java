/*
 * Dagger factory for IdentificationCenterPresenter. It stores six providers, one for each
 * constructor argument including the ImageLoader. get() delegates to provideInstance, which
 * resolves every provider and calls the constructor, while newInstance takes the six values
 * directly.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationCenterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IdentificationCenterPresenter_Factory implements Factory<IdentificationCenterPresenter> {
  private final Provider<IdentificationCenterContract.Model> modelProvider;

  private final Provider<IdentificationCenterContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The extra dependency compared with the other factories; its position, between application and
   * app manager, must match the presenter constructor.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public IdentificationCenterPresenter_Factory(
      Provider<IdentificationCenterContract.Model> modelProvider,
      Provider<IdentificationCenterContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Only stores the providers; none is resolved while the factory is being built.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public IdentificationCenterPresenter get() {
    // Builds a new presenter on every call, because the factory holds no instance of its own.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Static way to build the factory. The six providers are taken in the same order as the
   * presenter constructor's parameters.
   */
  public static IdentificationCenterPresenter_Factory create(
      Provider<IdentificationCenterContract.Model> modelProvider,
      Provider<IdentificationCenterContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new IdentificationCenterPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructs directly from supplied values, without any provider lookups.
   */
  public static IdentificationCenterPresenter newInstance(
      IdentificationCenterContract.Model model, IdentificationCenterContract.View rootView,
      RxErrorHandler handler, Application application, ImageLoader imageLoader,
      AppManager appManager) {
    return new IdentificationCenterPresenter(model, rootView, handler, application, imageLoader, appManager);
  }

  public static IdentificationCenterPresenter provideInstance(
      Provider<IdentificationCenterContract.Model> modelProvider,
      Provider<IdentificationCenterContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Each provider's get() runs once per presenter, in order: model, view, error handler,
    // application, image loader, app manager.
    return new IdentificationCenterPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
