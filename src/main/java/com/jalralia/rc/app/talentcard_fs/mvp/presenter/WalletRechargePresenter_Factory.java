/*
 * Builds WalletRechargePresenter objects for Dagger from six Providers kept as final fields. The
 * constructor or create stores them, and get() sends them to provideInstance, which reads each
 * provider once and passes the values to newInstance. newInstance calls the presenter constructor.
 * This factory holds no instance, so each get() returns a new presenter built from fresh provider
 * values.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.WalletRechargeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WalletRechargePresenter_Factory implements Factory<WalletRechargePresenter> {
  /**
   * Supplies the model; like the other providers it is fixed at construction and read again on
   * each get().
   */
  private final Provider<WalletRechargeContract.Model> modelProvider;

  private final Provider<WalletRechargeContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WalletRechargePresenter_Factory(
      Provider<WalletRechargeContract.Model> modelProvider,
      Provider<WalletRechargeContract.View> viewProvider,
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
   * Delegates to provideInstance with the stored providers, so changes to presenter creation
   * belong there or in newInstance.
   */
  @Override
  public WalletRechargePresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Same effect as the constructor; no provider is called or null-checked here.
   */
  public static WalletRechargePresenter_Factory create(
      Provider<WalletRechargeContract.Model> modelProvider,
      Provider<WalletRechargeContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new WalletRechargePresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Builds from plain values without any Provider; the order model, view, error handler,
   * application, image loader, app manager must match WalletRechargePresenter's constructor.
   */
  public static WalletRechargePresenter newInstance(
      WalletRechargeContract.Model model,
      WalletRechargeContract.View rootView,
      RxErrorHandler errorHandler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new WalletRechargePresenter(
        model, rootView, errorHandler, application, imageLoader, appManager);
  }

  public static WalletRechargePresenter provideInstance(
      Provider<WalletRechargeContract.Model> modelProvider,
      Provider<WalletRechargeContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Arguments are evaluated left to right, so providers are read from model to app manager; if
    // any of them throws, the remaining ones are skipped and no presenter results.
    WalletRechargePresenter instance =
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
