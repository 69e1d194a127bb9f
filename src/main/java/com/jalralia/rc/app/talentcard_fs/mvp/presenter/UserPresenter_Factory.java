/*
 * Supplies UserPresenter objects from five providers. Each get() reads every provider once and
 * builds a new presenter through provideInstance. create builds the factory, and newInstance
 * builds a presenter from plain values.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.UserContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenter_Factory implements Factory<UserPresenter> {
  private final Provider<UserContract.Model> modelProvider;

  private final Provider<UserContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * App manager comes before application here, matching the UserPresenter constructor; the other
   * presenter factories in this package list application first.
   */
  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public UserPresenter_Factory(
      Provider<UserContract.Model> modelProvider,
      Provider<UserContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserPresenter get() {
    // Hands over the providers themselves, not their values, so each value is obtained inside
    // provideInstance.
    return provideInstance(
        modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }

  public static UserPresenter_Factory create(
      Provider<UserContract.Model> modelProvider,
      Provider<UserContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    // Only stores the providers; nothing is read until get() is called.
    return new UserPresenter_Factory(
        modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider);
  }

  public static UserPresenter newInstance(
      UserContract.Model model,
      UserContract.View rootView,
      RxErrorHandler handler,
      AppManager appManager,
      Application application) {
    // Positional call that must follow the constructor's order: model, view, handler, app manager,
    // application.
    return new UserPresenter(model, rootView, handler, appManager, application);
  }

  public static UserPresenter provideInstance(
      Provider<UserContract.Model> modelProvider,
      Provider<UserContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    // Calls get() once on each provider per call, so every call produces a separate presenter.
    return new UserPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        appManagerProvider.get(),
        applicationProvider.get());
  }
}
