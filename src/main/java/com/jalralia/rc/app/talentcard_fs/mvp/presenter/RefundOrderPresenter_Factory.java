/*
 * Builds RefundOrderPresenter objects from five providers: model, view, RxErrorHandler,
 * Application and AppManager. get() reads each provider once per call and passes the values to the
 * presenter's constructor. create wraps the providers in a factory without touching them, and
 * newInstance builds a presenter directly from values the caller already holds.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.RefundOrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RefundOrderPresenter_Factory implements Factory<RefundOrderPresenter> {
  /**
   * Provider fields are kept in the same order as the presenter's constructor parameters.
   */
  private final Provider<RefundOrderContract.Model> modelProvider;

  private final Provider<RefundOrderContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public RefundOrderPresenter_Factory(Provider<RefundOrderContract.Model> modelProvider,
      Provider<RefundOrderContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public RefundOrderPresenter get() {
    // Each call builds a separate presenter; any sharing between calls has to come from the
    // providers themselves.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  public static RefundOrderPresenter_Factory create(
      Provider<RefundOrderContract.Model> modelProvider,
      Provider<RefundOrderContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Only stores the providers; nothing is requested from them until get() is called.
    return new RefundOrderPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  public static RefundOrderPresenter newInstance(RefundOrderContract.Model model,
      RefundOrderContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    // The order is model, view, handler, application, app manager, matching RefundOrderPresenter's
    // constructor.
    return new RefundOrderPresenter(model, rootView, handler, application, appManager);
  }

  public static RefundOrderPresenter provideInstance(
      Provider<RefundOrderContract.Model> modelProvider,
      Provider<RefundOrderContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Each provider is queried exactly once for this instance. If one of them throws, no presenter
    // is returned.
    RefundOrderPresenter instance = new RefundOrderPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    return instance;
  }
}
