/*
 * Builds RechargePresenter objects for Dagger: it holds one Provider for each constructor
 * argument, and each get() takes a value from every provider and passes them to the constructor.
 * The static create wraps a set of providers in a new factory, and newInstance builds a presenter
 * from values that are already available. Whether the providers return shared or fresh objects
 * depends on their own bindings, not on this class.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.RechargeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RechargePresenter_Factory implements Factory<RechargePresenter> {
  /**
   * Each Provider field matches one constructor parameter, in the same order.
   */
  private final Provider<RechargeContract.Model> modelProvider;

  private final Provider<RechargeContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public RechargePresenter_Factory(Provider<RechargeContract.Model> modelProvider,
      Provider<RechargeContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public RechargePresenter get() {
    // Every call builds a new presenter and queries every provider again.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  public static RechargePresenter_Factory create(Provider<RechargeContract.Model> modelProvider,
      Provider<RechargeContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Only stores the providers; nothing is requested from them until get() is called.
    return new RechargePresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  public static RechargePresenter newInstance(RechargeContract.Model model,
      RechargeContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    // Skips providers entirely, which is useful when the caller already holds the five
    // dependencies.
    return new RechargePresenter(model, rootView, handler, application, appManager);
  }

  public static RechargePresenter provideInstance(
      Provider<RechargeContract.Model> modelProvider, Provider<RechargeContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // The values are passed as model, view, error handler, application and app manager; changing
    // the constructor's signature requires the same order here.
    RechargePresenter instance = new RechargePresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    return instance;
  }
}
