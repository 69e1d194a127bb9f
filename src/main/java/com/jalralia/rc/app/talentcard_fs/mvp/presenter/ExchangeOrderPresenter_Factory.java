/*
 * Builds ExchangeOrderPresenter objects for Dagger's Factory contract from six providers: the
 * contract model and view, an RxErrorHandler, the Application, an ImageLoader and the AppManager.
 * get() hands the stored providers to the static provideInstance, which pulls one value from each
 * provider and passes them to the presenter constructor. create() is a static alternative to the
 * constructor. newInstance() skips providers and takes values that are already resolved.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ExchangeOrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ExchangeOrderPresenter_Factory implements Factory<ExchangeOrderPresenter> {
  /**
   * All six providers are stored unresolved and nothing is read from them at construction, so each
   * presenter gets whatever the providers return at the moment get() runs.
   */
  private final Provider<ExchangeOrderContract.Model> modelProvider;

  private final Provider<ExchangeOrderContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The six arguments are kept as given with no null checks; a null provider only shows up later,
   * when get() dereferences it.
   */
  public ExchangeOrderPresenter_Factory(
      Provider<ExchangeOrderContract.Model> modelProvider,
      Provider<ExchangeOrderContract.View> viewProvider,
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

  /**
   * Makes a new presenter on every call; this class holds no cached instance, so two get() calls
   * give two distinct objects.
   */
  @Override
  public ExchangeOrderPresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static ExchangeOrderPresenter_Factory create(
      Provider<ExchangeOrderContract.Model> modelProvider,
      Provider<ExchangeOrderContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ExchangeOrderPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Arguments go to the presenter constructor in the same order: model, view, error handler,
   * application, image loader, app manager.
   */
  public static ExchangeOrderPresenter newInstance(
      ExchangeOrderContract.Model model,
      ExchangeOrderContract.View rootView,
      RxErrorHandler handler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new ExchangeOrderPresenter(
        model, rootView, handler, application, imageLoader, appManager);
  }

  public static ExchangeOrderPresenter provideInstance(
      Provider<ExchangeOrderContract.Model> modelProvider,
      Provider<ExchangeOrderContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Providers are queried in parameter order, model first and app manager last, so if one
    // throws, the ones after it are not asked.
    return new ExchangeOrderPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
