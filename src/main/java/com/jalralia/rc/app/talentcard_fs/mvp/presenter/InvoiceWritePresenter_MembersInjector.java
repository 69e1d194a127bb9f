/*
 * Fills four dependencies of an existing InvoiceWritePresenter, namely its error handler,
 * Application, ImageLoader and AppManager, by assigning its fields directly. The instance form
 * stores providers and resolves them in injectMembers. The static inject methods take ready
 * values, so InvoiceWritePresenter_Factory can complete a freshly built presenter without creating
 * an injector.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InvoiceWritePresenter_MembersInjector implements MembersInjector<InvoiceWritePresenter> {
  /**
   * The four providers are kept for injectMembers; the static setters below do not use them.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public InvoiceWritePresenter_MembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<InvoiceWritePresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Equivalent to the constructor; it returns the injector typed as the MembersInjector
    // interface.
    return new InvoiceWritePresenter_MembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(InvoiceWritePresenter instance) {
    // Each provider is resolved once per call and the fields are assigned in a fixed order.
    // Calling this again on the same presenter overwrites all four fields with whatever the
    // providers return at that time.
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectRxErrorHandler(InvoiceWritePresenter instance,
      RxErrorHandler errorHandler) {
    // The assignment reaches the field directly, so mErrorHandler and the other three fields must
    // stay accessible from this package. A null instance throws NullPointerException here.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(InvoiceWritePresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(InvoiceWritePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(InvoiceWritePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
