/*
 * Creates PayOrderPresenter objects from five providers: model, view, error handler, Application
 * and AppManager. Every value is passed straight to the presenter's constructor. get() forwards
 * the stored providers to the static provideInstance, create builds the factory itself, and
 * newInstance builds a presenter from values the caller already holds.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.PayOrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayOrderPresenter_Factory implements Factory<PayOrderPresenter> {
  /**
   * Each provider is read once per get(), so a fresh or shared object per presenter is the
   * provider's choice, not this class's.
   */
  private final Provider<PayOrderContract.Model> modelProvider;

  private final Provider<PayOrderContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers as given without calling them; resolution waits until a presenter is
   * requested.
   */
  public PayOrderPresenter_Factory(Provider<PayOrderContract.Model> modelProvider,
      Provider<PayOrderContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Every call constructs another presenter, because the factory keeps no instance.
   */
  @Override
  public PayOrderPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  public static PayOrderPresenter_Factory create(Provider<PayOrderContract.Model> modelProvider,
      Provider<PayOrderContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    return new PayOrderPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Skips the providers entirely, for callers that already have all five collaborators.
   */
  public static PayOrderPresenter newInstance(PayOrderContract.Model model,
      PayOrderContract.View rootView, RxErrorHandler errorHandler, Application application,
      AppManager appManager) {
    return new PayOrderPresenter(model, rootView, errorHandler, application, appManager);
  }

  public static PayOrderPresenter provideInstance(
      Provider<PayOrderContract.Model> modelProvider, Provider<PayOrderContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Providers are queried in argument order, model first and AppManager last. An exception from
    // any of them means no presenter is created.
    return new PayOrderPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }
}
