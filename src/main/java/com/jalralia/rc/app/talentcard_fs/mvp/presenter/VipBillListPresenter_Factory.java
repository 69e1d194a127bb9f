/*
 * Builds VipBillListPresenter objects for Dagger from five Providers that are stored at
 * construction. get() passes them to provideInstance, which reads each provider once and hands the
 * values to newInstance, which calls the presenter's injected constructor. This factory caches no
 * instance, so each get() creates a new presenter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.VipBillListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VipBillListPresenter_Factory implements Factory<VipBillListPresenter> {
  private final Provider<VipBillListContract.Model> modelProvider;

  private final Provider<VipBillListContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public VipBillListPresenter_Factory(
      Provider<VipBillListContract.Model> modelProvider,
      Provider<VipBillListContract.View> viewProvider,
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
  public VipBillListPresenter get() {
    // Reads all five providers afresh on each call through provideInstance.
    return provideInstance(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Does the same as calling the constructor; no provider is read here.
   */
  public static VipBillListPresenter_Factory create(
      Provider<VipBillListContract.Model> modelProvider,
      Provider<VipBillListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new VipBillListPresenter_Factory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Takes plain values and touches no Provider; the argument order must match
   * VipBillListPresenter's constructor, which has no image loader parameter.
   */
  public static VipBillListPresenter newInstance(
      VipBillListContract.Model model,
      VipBillListContract.View rootView,
      RxErrorHandler errorHandler,
      Application application,
      AppManager appManager) {
    return new VipBillListPresenter(model, rootView, errorHandler, application, appManager);
  }

  public static VipBillListPresenter provideInstance(
      Provider<VipBillListContract.Model> modelProvider,
      Provider<VipBillListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Arguments are evaluated left to right, so the model provider is read first and the app
    // manager provider last; an exception from any provider stops the later reads, and no
    // presenter is returned.
    VipBillListPresenter instance =
        newInstance(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            appManagerProvider.get());
    return instance;
  }
}
