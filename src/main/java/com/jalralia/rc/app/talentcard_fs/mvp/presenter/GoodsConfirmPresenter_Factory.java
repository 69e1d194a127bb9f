/*
 * Gives Dagger GoodsConfirmPresenter instances built from six providers. Unlike the five-argument
 * factories beside it, the constructor here also takes an ImageLoader, placed between the
 * application and the app manager. get forwards to provideInstance, which resolves every provider
 * and calls the constructor, so each get gives a new presenter. create builds the factory, and
 * newInstance constructs from values already resolved. Provider and argument order must track the
 * constructor exactly: model, view, error handler, application, image loader, app manager.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.GoodsConfirmContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * All six providers are final and set once, so a factory instance always resolves the same
 * sources.
 */
public final class GoodsConfirmPresenter_Factory implements Factory<GoodsConfirmPresenter> {
  private final Provider<GoodsConfirmContract.Model> modelProvider;

  private final Provider<GoodsConfirmContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * This extra provider is what shifts appManager to the sixth constructor position in this
   * factory.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public GoodsConfirmPresenter_Factory(
      Provider<GoodsConfirmContract.Model> modelProvider,
      Provider<GoodsConfirmContract.View> viewProvider,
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
  public GoodsConfirmPresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static GoodsConfirmPresenter_Factory create(
      Provider<GoodsConfirmContract.Model> modelProvider,
      Provider<GoodsConfirmContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new GoodsConfirmPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Builds a presenter from six resolved values; the ImageLoader must be passed fifth, just before
   * the app manager.
   */
  public static GoodsConfirmPresenter newInstance(
      GoodsConfirmContract.Model model,
      GoodsConfirmContract.View rootView,
      RxErrorHandler errorHandler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new GoodsConfirmPresenter(
        model, rootView, errorHandler, application, imageLoader, appManager);
  }

  /**
   * Resolves the six providers in order and passes the results positionally. Swapping application
   * and appManager would not compile, since their types differ, but the order must still match the
   * constructor.
   */
  public static GoodsConfirmPresenter provideInstance(
      Provider<GoodsConfirmContract.Model> modelProvider,
      Provider<GoodsConfirmContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new GoodsConfirmPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
