/*
 * Creates PaymentPresenter objects by resolving five providers and passing all of the values to
 * the presenter's constructor in one step. get() delegates to the static provideInstance with the
 * stored providers. create wraps providers into a factory, and newInstance constructs from plain
 * values.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.PaymentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PaymentPresenter_Factory implements Factory<PaymentPresenter> {
  /**
   * Providers are held unresolved and queried on each get(), so sharing between presenters depends
   * on their bindings.
   */
  private final Provider<PaymentContract.Model> modelProvider;

  private final Provider<PaymentContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers as given; nothing is looked up at this point.
   */
  public PaymentPresenter_Factory(Provider<PaymentContract.Model> modelProvider,
      Provider<PaymentContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Produces a new presenter per call, with no instance kept in this factory.
   */
  @Override
  public PaymentPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  public static PaymentPresenter_Factory create(Provider<PaymentContract.Model> modelProvider,
      Provider<PaymentContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    return new PaymentPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Takes already-resolved values in constructor order: model, view, handler, Application,
   * AppManager.
   */
  public static PaymentPresenter newInstance(PaymentContract.Model model,
      PaymentContract.View rootView, RxErrorHandler errorHandler, Application application,
      AppManager appManager) {
    return new PaymentPresenter(model, rootView, errorHandler, application, appManager);
  }

  public static PaymentPresenter provideInstance(
      Provider<PaymentContract.Model> modelProvider, Provider<PaymentContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Provider calls run left to right, so a throwing provider stops construction after the
    // earlier ones have been queried.
    return new PaymentPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }
}
