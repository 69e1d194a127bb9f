/*
 * Builds MyInformationPresenter objects for Dagger from five providers: model, view,
 * RxErrorHandler, Application and AppManager, with no ImageLoader, matching that presenter's
 * constructor. Each get() resolves every provider once, in that order, and passes the results on;
 * create only stores the providers and newMyInformationPresenter builds from ready values.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyInformationContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds only its providers, so repeated get() calls on one factory share nothing but them.
 */
public final class MyInformationPresenter_Factory implements Factory<MyInformationPresenter> {
  /**
   * Resolved only inside provideInstance, never when the factory is made.
   */
  private final Provider<MyInformationContract.Model> modelProvider;

  private final Provider<MyInformationContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public MyInformationPresenter_Factory(Provider<MyInformationContract.Model> modelProvider,
      Provider<MyInformationContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MyInformationPresenter get() {
    // Same path as the static provideInstance, so both build presenters identically.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  public static MyInformationPresenter provideInstance(
      Provider<MyInformationContract.Model> modelProvider,
      Provider<MyInformationContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Argument order must follow the presenter constructor; all five types differ, so a mismatch
    // fails to compile.
    return new MyInformationPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static MyInformationPresenter_Factory create(
      Provider<MyInformationContract.Model> modelProvider,
      Provider<MyInformationContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Stores the providers; calling create resolves none of them.
    return new MyInformationPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  /** Proxies {@link MyInformationPresenter#MyInformationPresenter(MyInformationContract.Model, MyInformationContract.View, RxErrorHandler, Application, AppManager)}. */
  public static MyInformationPresenter newMyInformationPresenter(MyInformationContract.Model model,
      MyInformationContract.View rootView, RxErrorHandler errorHandler, Application application,
      AppManager appManager) {
    // For callers that already hold the five values and want no provider lookups.
    return new MyInformationPresenter(model, rootView, errorHandler, application, appManager);
  }
}
