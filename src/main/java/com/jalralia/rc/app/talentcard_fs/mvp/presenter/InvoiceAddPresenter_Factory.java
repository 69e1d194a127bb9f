/*
 * Produces InvoiceAddPresenter objects by holding six providers and resolving them into the
 * presenter's six constructor arguments. get() delegates to provideInstance, which reads model,
 * view, RxErrorHandler, Application, ImageLoader and AppManager, in that order, from their
 * providers. create returns a factory for a given set of providers. newInstance skips providers
 * entirely and takes the six values directly.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.InvoiceAddContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InvoiceAddPresenter_Factory implements Factory<InvoiceAddPresenter> {
  /**
   * The providers are stored once in the constructor and read on every get(); the factory itself
   * keeps no presenter between calls.
   */
  private final Provider<InvoiceAddContract.Model> modelProvider;

  private final Provider<InvoiceAddContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public InvoiceAddPresenter_Factory(Provider<InvoiceAddContract.Model> modelProvider,
      Provider<InvoiceAddContract.View> viewProvider,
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
  public InvoiceAddPresenter get() {
    // Each invocation yields a new presenter. Any sharing of dependencies between presenters comes
    // from the providers, not from this factory.
    return provideInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static InvoiceAddPresenter_Factory create(
      Provider<InvoiceAddContract.Model> modelProvider,
      Provider<InvoiceAddContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new InvoiceAddPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static InvoiceAddPresenter newInstance(InvoiceAddContract.Model model,
      InvoiceAddContract.View view, RxErrorHandler rxErrorHandler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    // Takes ready values, so a caller that already holds the dependencies avoids provider
    // resolution; none of them is checked for null here.
    return new InvoiceAddPresenter(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  public static InvoiceAddPresenter provideInstance(
      Provider<InvoiceAddContract.Model> modelProvider,
      Provider<InvoiceAddContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Each provider's get() is called exactly once per presenter, in constructor parameter order,
    // and the results go straight to the constructor.
    return new InvoiceAddPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
