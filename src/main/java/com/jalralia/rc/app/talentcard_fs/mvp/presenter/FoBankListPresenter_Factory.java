/*
 * Supplies FoBankListPresenter to Dagger from five providers that match the presenter's
 * constructor. get forwards to provideInstance, which pulls one value from each provider and calls
 * the constructor, so each get yields a separate presenter. create builds the factory from
 * providers, and newInstance skips providers when the values are already known. Keep the provider
 * list in constructor order: model, view, error handler, application, app manager.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.FoBankListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each field is assigned once in the constructor and only read afterwards.
 */
public final class FoBankListPresenter_Factory implements Factory<FoBankListPresenter> {
  private final Provider<FoBankListContract.Model> modelProvider;

  private final Provider<FoBankListContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public FoBankListPresenter_Factory(
      Provider<FoBankListContract.Model> modelProvider,
      Provider<FoBankListContract.View> viewProvider,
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
  public FoBankListPresenter get() {
    return provideInstance(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  public static FoBankListPresenter_Factory create(
      Provider<FoBankListContract.Model> modelProvider,
      Provider<FoBankListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new FoBankListPresenter_Factory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Direct construction from resolved values, bypassing the providers held by any factory
   * instance.
   */
  public static FoBankListPresenter newInstance(
      FoBankListContract.Model model,
      FoBankListContract.View rootView,
      RxErrorHandler errorHandler,
      Application application,
      AppManager appManager) {
    return new FoBankListPresenter(model, rootView, errorHandler, application, appManager);
  }

  /**
   * Provider values are fetched in declaration order and handed positionally to the constructor,
   * so swapping two providers of the same type would silently swap arguments.
   */
  public static FoBankListPresenter provideInstance(
      Provider<FoBankListContract.Model> modelProvider,
      Provider<FoBankListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new FoBankListPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }
}
