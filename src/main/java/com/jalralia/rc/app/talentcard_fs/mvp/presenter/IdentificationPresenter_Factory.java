/*
 * Builds IdentificationPresenter objects for a Dagger graph by keeping one Provider for each
 * constructor argument and asking each provider for a value only when a presenter is needed. get()
 * passes the stored providers to the static provideInstance, which resolves all six and calls the
 * presenter constructor in this order: model, view, RxErrorHandler, Application, ImageLoader,
 * AppManager. create is a static wrapper around the constructor. newInstance builds a presenter
 * from values the caller already holds, with no provider lookup.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IdentificationPresenter_Factory implements Factory<IdentificationPresenter> {
  /**
   * The six providers are set once and only read afterwards, so a presenter is never cached here
   * and each get() resolves values again.
   */
  private final Provider<IdentificationContract.Model> modelProvider;

  private final Provider<IdentificationContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public IdentificationPresenter_Factory(Provider<IdentificationContract.Model> modelProvider,
      Provider<IdentificationContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public IdentificationPresenter get() {
    // Each call constructs a new presenter. Whether two presenters share a model, view or other
    // dependency depends only on what the providers return.
    return provideInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static IdentificationPresenter_Factory create(
      Provider<IdentificationContract.Model> modelProvider,
      Provider<IdentificationContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new IdentificationPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static IdentificationPresenter newInstance(IdentificationContract.Model model,
      IdentificationContract.View view, RxErrorHandler rxErrorHandler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    // The caller supplies all six values directly, and this method checks none of them for null
    // before passing them to the constructor.
    return new IdentificationPresenter(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  public static IdentificationPresenter provideInstance(
      Provider<IdentificationContract.Model> modelProvider,
      Provider<IdentificationContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Providers are resolved left to right in the constructor's parameter order, so any change to
    // that constructor's parameters must be mirrored in this argument list.
    return new IdentificationPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
