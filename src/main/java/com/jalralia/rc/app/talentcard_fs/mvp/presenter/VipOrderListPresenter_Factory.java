/*
 * Builds VipOrderListPresenter objects for Dagger from six Providers held as final fields. get()
 * passes the stored providers to provideInstance, which reads each one once and feeds the values
 * into newInstance and so into the presenter constructor. Nothing is cached here, so every get()
 * builds a separate presenter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.VipOrderListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VipOrderListPresenter_Factory implements Factory<VipOrderListPresenter> {
  /**
   * Supplies the model; this provider and the five below are set once in the constructor and read
   * on every get().
   */
  private final Provider<VipOrderListContract.Model> modelProvider;

  private final Provider<VipOrderListContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public VipOrderListPresenter_Factory(
      Provider<VipOrderListContract.Model> modelProvider,
      Provider<VipOrderListContract.View> viewProvider,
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
   * Delegates all work to provideInstance, so how a presenter is built is decided there and in
   * newInstance.
   */
  @Override
  public VipOrderListPresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Equivalent to the constructor; it stores the providers without calling or checking any of
   * them.
   */
  public static VipOrderListPresenter_Factory create(
      Provider<VipOrderListContract.Model> modelProvider,
      Provider<VipOrderListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new VipOrderListPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Uses ready values and no Provider; the parameters must stay in the same order as
   * VipOrderListPresenter's constructor, since they are passed positionally.
   */
  public static VipOrderListPresenter newInstance(
      VipOrderListContract.Model model,
      VipOrderListContract.View rootView,
      RxErrorHandler errorHandler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new VipOrderListPresenter(
        model, rootView, errorHandler, application, imageLoader, appManager);
  }

  public static VipOrderListPresenter provideInstance(
      Provider<VipOrderListContract.Model> modelProvider,
      Provider<VipOrderListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Provider arguments are evaluated left to right, model first and app manager last; a throwing
    // provider stops the later ones from being read, and no presenter is created.
    VipOrderListPresenter instance =
        newInstance(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get());
    return instance;
  }
}
