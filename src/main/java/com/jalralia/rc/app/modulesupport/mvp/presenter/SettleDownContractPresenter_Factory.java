/*
 * Supplies SettleDownContractPresenter objects whose six dependencies all go through the
 * presenter's constructor. get() forwards the stored providers to provideInstance, which resolves
 * each one and calls new. newInstance performs identical construction from values the caller has
 * already resolved. Nothing is cached between calls, so every get() returns a fresh presenter
 * built from fresh provider lookups.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.modulesupport.mvp.contract.SettleDownContractContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettleDownContractPresenter_Factory implements Factory<SettleDownContractPresenter> {
  /**
   * The SettleDownContractContract model and view providers lead the list, matching the first two
   * parameters of the presenter's constructor.
   */
  private final Provider<SettleDownContractContract.Model> modelProvider;

  private final Provider<SettleDownContractContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SettleDownContractPresenter_Factory(
      Provider<SettleDownContractContract.Model> modelProvider,
      Provider<SettleDownContractContract.View> viewProvider,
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
  public SettleDownContractPresenter get() {
    // Just passes the factory's providers to provideInstance, where the actual lookups and
    // construction take place.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static SettleDownContractPresenter_Factory create(
      Provider<SettleDownContractContract.Model> modelProvider,
      Provider<SettleDownContractContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Equivalent to the constructor. No provider is invoked, so problems in a provider stay hidden
    // until get() is called.
    return new SettleDownContractPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static SettleDownContractPresenter newInstance(SettleDownContractContract.Model model,
      SettleDownContractContract.View view, RxErrorHandler errorHandler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    // Takes resolved values and skips providers. The order must match the presenter constructor,
    // and null arguments are not checked.
    return new SettleDownContractPresenter(model, view, errorHandler, application, imageLoader, appManager);
  }

  public static SettleDownContractPresenter provideInstance(
      Provider<SettleDownContractContract.Model> modelProvider,
      Provider<SettleDownContractContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Each provider is called once, in left-to-right order. If one throws, the lookups after it do
    // not happen and no presenter is constructed.
    return new SettleDownContractPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
