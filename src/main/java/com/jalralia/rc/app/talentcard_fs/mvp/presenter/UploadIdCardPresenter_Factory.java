/*
 * Builds UploadIdCardPresenter instances from five providers. get() reads one value from each
 * provider on every call and passes them in constructor order to a new presenter, so each call
 * yields a separate object. create wraps providers in a factory, and newInstance builds a
 * presenter from ready values without providers.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.UploadIdCardContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UploadIdCardPresenter_Factory implements Factory<UploadIdCardPresenter> {
  /**
   * One provider per constructor parameter, kept in the same order as the UploadIdCardPresenter
   * constructor: model, view, error handler, application, app manager.
   */
  private final Provider<UploadIdCardContract.Model> modelProvider;

  private final Provider<UploadIdCardContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public UploadIdCardPresenter_Factory(
      Provider<UploadIdCardContract.Model> modelProvider,
      Provider<UploadIdCardContract.View> viewProvider,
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
  public UploadIdCardPresenter get() {
    // Delegates to the static provideInstance so that construction lives in one place, shared with
    // other callers.
    return provideInstance(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  public static UploadIdCardPresenter_Factory create(
      Provider<UploadIdCardContract.Model> modelProvider,
      Provider<UploadIdCardContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Only stores the providers; no provider is read until get() is called.
    return new UploadIdCardPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  public static UploadIdCardPresenter newInstance(
      UploadIdCardContract.Model model,
      UploadIdCardContract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    // Arguments are positional, so a change to the presenter constructor's parameter list must be
    // mirrored here and in provideInstance.
    return new UploadIdCardPresenter(model, rootView, handler, application, appManager);
  }

  public static UploadIdCardPresenter provideInstance(
      Provider<UploadIdCardContract.Model> modelProvider,
      Provider<UploadIdCardContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Each provider is read exactly once per call; whether the value it returns is new or shared
    // depends on that provider.
    return new UploadIdCardPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }
}
