/*
 * Creates InvoiceListPresenter objects from six stored providers, one for each constructor
 * parameter. get() hands the providers to the static provideInstance, which resolves them in the
 * order model, view, RxErrorHandler, Application, ImageLoader, AppManager and constructs the
 * presenter. create is an alternative to calling the constructor. newInstance accepts concrete
 * values instead of providers.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.InvoiceListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InvoiceListPresenter_Factory implements Factory<InvoiceListPresenter> {
  /**
   * Every field is final and assigned once, so the set of providers cannot change after
   * construction. Only the presenters built from them differ between calls.
   */
  private final Provider<InvoiceListContract.Model> modelProvider;

  private final Provider<InvoiceListContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public InvoiceListPresenter_Factory(Provider<InvoiceListContract.Model> modelProvider,
      Provider<InvoiceListContract.View> viewProvider,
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
  public InvoiceListPresenter get() {
    // A fresh presenter is built on every call. This factory never reuses one, though the
    // providers may hand back shared dependencies.
    return provideInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static InvoiceListPresenter_Factory create(
      Provider<InvoiceListContract.Model> modelProvider,
      Provider<InvoiceListContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new InvoiceListPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static InvoiceListPresenter newInstance(InvoiceListContract.Model model,
      InvoiceListContract.View view, RxErrorHandler rxErrorHandler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    // The caller must already have all six values. This path performs no lookup and no null check
    // of its own.
    return new InvoiceListPresenter(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  public static InvoiceListPresenter provideInstance(
      Provider<InvoiceListContract.Model> modelProvider,
      Provider<InvoiceListContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Provider values are fetched once each, left to right, matching the order of the
    // constructor's parameters. Keep the two in step when either changes.
    return new InvoiceListPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
