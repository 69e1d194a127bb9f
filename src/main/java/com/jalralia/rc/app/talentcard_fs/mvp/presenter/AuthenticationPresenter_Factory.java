/*
 * Supplies AuthenticationPresenter objects to the dependency graph from one provider per
 * constructor argument. Calls to get go through provideInstance, which reads every provider at
 * that moment and calls the constructor, while newInstance takes ready values and skips the
 * providers.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.AuthenticationContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AuthenticationPresenter_Factory implements Factory<AuthenticationPresenter> {
  /**
   * All provider fields are final and assigned only in the constructor, so every build draws on
   * the same five sources.
   */
  private final Provider<AuthenticationContract.Model> modelProvider;

  private final Provider<AuthenticationContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public AuthenticationPresenter_Factory(Provider<AuthenticationContract.Model> modelProvider,
      Provider<AuthenticationContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * No instance is cached, so each call yields a separate presenter.
   */
  @Override
  public AuthenticationPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Static wrapper over the constructor; the provider order must match the presenter's constructor
   * parameters.
   */
  public static AuthenticationPresenter_Factory create(
      Provider<AuthenticationContract.Model> modelProvider,
      Provider<AuthenticationContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new AuthenticationPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * For callers that already have every dependency, this builds the presenter without touching any
   * provider.
   */
  public static AuthenticationPresenter newInstance(AuthenticationContract.Model model,
      AuthenticationContract.View view, RxErrorHandler errorHandler, Application application,
      AppManager appManager) {
    return new AuthenticationPresenter(model, view, errorHandler, application, appManager);
  }

  public static AuthenticationPresenter provideInstance(
      Provider<AuthenticationContract.Model> modelProvider,
      Provider<AuthenticationContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Providers are queried once each, from model through app manager; if one throws, no presenter
    // is created.
    AuthenticationPresenter instance = new AuthenticationPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    return instance;
  }
}
