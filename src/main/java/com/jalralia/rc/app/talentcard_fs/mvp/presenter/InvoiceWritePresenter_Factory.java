/*
 * Builds InvoiceWritePresenter objects in two stages. The constructor receives only the model and
 * the view. The remaining four dependencies are then written into the new object through the
 * static setters of InvoiceWritePresenter_MembersInjector. get() goes through provideInstance,
 * which runs both stages, so a presenter from get() has all six dependencies set. The factory
 * still holds six providers because the injected fields need their own values.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.InvoiceWriteContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InvoiceWritePresenter_Factory implements Factory<InvoiceWritePresenter> {
  private final Provider<InvoiceWriteContract.Model> modelProvider;

  private final Provider<InvoiceWriteContract.View> viewProvider;

  /**
   * This provider and the three after it feed field injection rather than the constructor.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public InvoiceWritePresenter_Factory(Provider<InvoiceWriteContract.Model> modelProvider,
      Provider<InvoiceWriteContract.View> viewProvider,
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
  public InvoiceWritePresenter get() {
    // Returns a new presenter on each call, with the constructor arguments and the four injected
    // fields already filled in by provideInstance.
    return provideInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static InvoiceWritePresenter_Factory create(
      Provider<InvoiceWriteContract.Model> modelProvider,
      Provider<InvoiceWriteContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new InvoiceWritePresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static InvoiceWritePresenter newInstance(InvoiceWriteContract.Model model,
      InvoiceWriteContract.View view) {
    // Only the model and view are supplied here. The error handler, application, image loader and
    // app manager fields are not set by this method, so a caller must run the members injector
    // afterwards.
    return new InvoiceWritePresenter(model, view);
  }

  public static InvoiceWritePresenter provideInstance(
      Provider<InvoiceWriteContract.Model> modelProvider,
      Provider<InvoiceWriteContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // The presenter must exist before the inject calls below, because they assign fields on this
    // object.
    InvoiceWritePresenter instance = new InvoiceWritePresenter(modelProvider.get(), viewProvider.get());
    // Each of the four providers is resolved once, in the same order that
    // InvoiceWritePresenter_MembersInjector.injectMembers uses.
    InvoiceWritePresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    InvoiceWritePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    InvoiceWritePresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    InvoiceWritePresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
