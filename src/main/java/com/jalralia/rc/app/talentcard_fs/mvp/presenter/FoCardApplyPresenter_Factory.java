/*
 * Produces FoCardApplyPresenter objects for Dagger from five providers kept in constructor order.
 * Calling get routes through provideInstance, which resolves each provider once and invokes the
 * constructor, so every call creates another presenter. create is the static way to build the
 * factory, and newInstance constructs from values already in hand. The order model, view, error
 * handler, application, app manager must stay aligned with the presenter's constructor.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.FoCardApplyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps providers rather than resolved objects, deferring each lookup until a presenter is
 * requested.
 */
public final class FoCardApplyPresenter_Factory implements Factory<FoCardApplyPresenter> {
  private final Provider<FoCardApplyContract.Model> modelProvider;

  private final Provider<FoCardApplyContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public FoCardApplyPresenter_Factory(
      Provider<FoCardApplyContract.Model> modelProvider,
      Provider<FoCardApplyContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public FoCardApplyPresenter get() {
    return provideInstance(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  public static FoCardApplyPresenter_Factory create(
      Provider<FoCardApplyContract.Model> modelProvider,
      Provider<FoCardApplyContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new FoCardApplyPresenter_Factory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Skips the providers and builds a presenter directly from already resolved dependencies in
   * constructor order.
   */
  public static FoCardApplyPresenter newInstance(
      FoCardApplyContract.Model model,
      FoCardApplyContract.View rootView,
      RxErrorHandler errorHandler,
      Application application,
      AppManager appManager) {
    return new FoCardApplyPresenter(model, rootView, errorHandler, application, appManager);
  }

  /**
   * Pulls one value from each provider, in order, and passes it positionally; an exception from
   * any provider prevents the presenter from being built.
   */
  public static FoCardApplyPresenter provideInstance(
      Provider<FoCardApplyContract.Model> modelProvider,
      Provider<FoCardApplyContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new FoCardApplyPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }
}
