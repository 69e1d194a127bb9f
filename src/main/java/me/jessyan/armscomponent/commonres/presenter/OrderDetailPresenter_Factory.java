/*
 * Builds OrderDetailPresenter objects for Dagger from five providers: the order detail model, the
 * order detail view, an RxErrorHandler, the Application and the AppManager. The constructor, or
 * create, stores the providers. Each get call hands them to provideInstance, which reads every
 * provider once and passes the values to the presenter constructor in that fixed order.
 * newInstance skips the providers and takes values that are already resolved.
 */
package me.jessyan.armscomponent.commonres.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.contract.OrderDetailContract;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final Provider<OrderDetailContract.Model> modelProvider;

  private final Provider<OrderDetailContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public OrderDetailPresenter_Factory(
      Provider<OrderDetailContract.Model> modelProvider,
      Provider<OrderDetailContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    // This factory caches nothing, so every call builds a new presenter; any sharing of one
    // instance has to happen outside this class.
    return provideInstance(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  public static OrderDetailPresenter_Factory create(
      Provider<OrderDetailContract.Model> modelProvider,
      Provider<OrderDetailContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new OrderDetailPresenter_Factory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  /**
   * Use this when the caller already holds all five values; no provider is read.
   */
  public static OrderDetailPresenter newInstance(
      OrderDetailContract.Model model,
      OrderDetailContract.View rootView,
      RxErrorHandler rxErrorHandler,
      Application application,
      AppManager appManager) {
    return new OrderDetailPresenter(
        model,
        rootView,
        rxErrorHandler,
        application,
        appManager);
  }

  /**
   * Java evaluates arguments left to right, so the providers are read in this order and each
   * exactly once. A provider that throws stops construction before any presenter exists. The
   * argument order must stay model, view, error handler, application, app manager to match the
   * constructor.
   */
  public static OrderDetailPresenter provideInstance(
      Provider<OrderDetailContract.Model> modelProvider,
      Provider<OrderDetailContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new OrderDetailPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }
}
