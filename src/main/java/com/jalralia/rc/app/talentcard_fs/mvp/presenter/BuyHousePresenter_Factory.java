/*
 * Builds BuyHousePresenter instances for the dependency graph from five providers, one per
 * presenter constructor parameter. get() resolves every provider at call time and hands the
 * values, in the constructor's order, to a new presenter, so each call yields a separate object.
 * create wraps the providers, and newInstance skips them when the caller already has the values.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.BuyHouseContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BuyHousePresenter_Factory implements Factory<BuyHousePresenter> {
  /**
   * Providers are stored rather than their values, so nothing is resolved until get() runs.
   */
  private final Provider<BuyHouseContract.Model> modelProvider;

  private final Provider<BuyHouseContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public BuyHousePresenter_Factory(Provider<BuyHouseContract.Model> modelProvider,
      Provider<BuyHouseContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public BuyHousePresenter get() {
    // Delegates to the static builder so the instance path and the static path share one
    // construction step.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  public static BuyHousePresenter_Factory create(Provider<BuyHouseContract.Model> modelProvider,
      Provider<BuyHouseContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new BuyHousePresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  public static BuyHousePresenter newInstance(BuyHouseContract.Model model,
      BuyHouseContract.View rootView, RxErrorHandler errorHandler, Application application,
      AppManager appManager) {
    return new BuyHousePresenter(model, rootView, errorHandler, application, appManager);
  }

  public static BuyHousePresenter provideInstance(
      Provider<BuyHouseContract.Model> modelProvider,
      Provider<BuyHouseContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Calls get() on each provider once, in the order model, view, error handler, application, app
    // manager, which must match the presenter's constructor.
    return new BuyHousePresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }
}
