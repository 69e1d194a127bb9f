/*
 * Creates PayCodePresenter objects by pulling one value from each of five providers and handing
 * all of them to the presenter's constructor, so no separate field-injection pass follows. get()
 * delegates to the static provideInstance, and newInstance serves callers that already hold the
 * five values.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.PayCodeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayCodePresenter_Factory implements Factory<PayCodePresenter> {
  /**
   * Providers are stored unresolved and asked again on every get(), so whether presenters share
   * these objects depends on how each provider is bound.
   */
  private final Provider<PayCodeContract.Model> modelProvider;

  private final Provider<PayCodeContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers; a provider that fails does so later, on the first get().
   */
  public PayCodePresenter_Factory(Provider<PayCodeContract.Model> modelProvider,
      Provider<PayCodeContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Returns a new presenter on each call, with nothing cached here.
   */
  @Override
  public PayCodePresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  public static PayCodePresenter_Factory create(Provider<PayCodeContract.Model> modelProvider,
      Provider<PayCodeContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    return new PayCodePresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Performs the same constructor call as provideInstance, but with values already resolved.
   * Arguments follow the constructor order: model, view, handler, Application, AppManager.
   */
  public static PayCodePresenter newInstance(PayCodeContract.Model model,
      PayCodeContract.View rootView, RxErrorHandler errorHandler, Application application,
      AppManager appManager) {
    return new PayCodePresenter(model, rootView, errorHandler, application, appManager);
  }

  public static PayCodePresenter provideInstance(
      Provider<PayCodeContract.Model> modelProvider, Provider<PayCodeContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Java evaluates arguments left to right, so the model provider is asked first and the app
    // manager provider last. If any provider throws, no presenter is built.
    return new PayCodePresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }
}
