/*
 * Supplies MyOrderPresenter objects to Dagger. Five providers (model, view, RxErrorHandler,
 * Application, AppManager) are stored at construction, and each get() resolves every one and
 * passes the values in that order to the presenter constructor. create builds the factory without
 * resolving anything, and newMyOrderPresenter constructs directly from values already in hand.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyOrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Final with final fields, so the provider set cannot change after construction.
 */
public final class MyOrderPresenter_Factory implements Factory<MyOrderPresenter> {
  private final Provider<MyOrderContract.Model> modelProvider;

  private final Provider<MyOrderContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public MyOrderPresenter_Factory(Provider<MyOrderContract.Model> modelProvider,
      Provider<MyOrderContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MyOrderPresenter get() {
    // Routes through provideInstance so the instance and static paths cannot drift apart.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  public static MyOrderPresenter provideInstance(Provider<MyOrderContract.Model> modelProvider,
      Provider<MyOrderContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // A new presenter is constructed on each call; reuse, if any, must come from whatever wraps
    // this factory.
    return new MyOrderPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static MyOrderPresenter_Factory create(Provider<MyOrderContract.Model> modelProvider,
      Provider<MyOrderContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Providers are kept as given; none is called here.
    return new MyOrderPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  /** Proxies {@link MyOrderPresenter#MyOrderPresenter(MyOrderContract.Model, MyOrderContract.View, RxErrorHandler, Application, AppManager)}. */
  public static MyOrderPresenter newMyOrderPresenter(MyOrderContract.Model model,
      MyOrderContract.View rootView, RxErrorHandler errorHandler, Application application,
      AppManager appManager) {
    // Constructs without providers, from ready values.
    return new MyOrderPresenter(model, rootView, errorHandler, application, appManager);
  }
}
