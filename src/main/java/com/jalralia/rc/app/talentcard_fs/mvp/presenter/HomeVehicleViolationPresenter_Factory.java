/*
 * Dagger factory for HomeVehicleViolationPresenter. It keeps one provider per constructor
 * argument, and get() passes them to provideInstance, which resolves each one and calls the
 * constructor. newInstance does the same from values that are already resolved.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.HomeVehicleViolationContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeVehicleViolationPresenter_Factory implements Factory<HomeVehicleViolationPresenter> {
  /**
   * Providers are stored unresolved, so nothing is looked up until get() is called.
   */
  private final Provider<HomeVehicleViolationContract.Model> modelProvider;

  private final Provider<HomeVehicleViolationContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public HomeVehicleViolationPresenter_Factory(
      Provider<HomeVehicleViolationContract.Model> modelProvider,
      Provider<HomeVehicleViolationContract.View> viewProvider,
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
  public HomeVehicleViolationPresenter get() {
    // No instance is cached here; each call builds a new presenter from fresh provider values.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Static form of the constructor. The argument order must follow the presenter constructor's
   * order.
   */
  public static HomeVehicleViolationPresenter_Factory create(
      Provider<HomeVehicleViolationContract.Model> modelProvider,
      Provider<HomeVehicleViolationContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new HomeVehicleViolationPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Skips the providers entirely; the caller supplies the resolved model, view, handler,
   * application and app manager.
   */
  public static HomeVehicleViolationPresenter newInstance(
      HomeVehicleViolationContract.Model model, HomeVehicleViolationContract.View rootView,
      RxErrorHandler handler, Application application, AppManager appManager) {
    return new HomeVehicleViolationPresenter(model, rootView, handler, application, appManager);
  }

  public static HomeVehicleViolationPresenter provideInstance(
      Provider<HomeVehicleViolationContract.Model> modelProvider,
      Provider<HomeVehicleViolationContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Providers are resolved in constructor order: model, view, error handler, application, app
    // manager.
    return new HomeVehicleViolationPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }
}
