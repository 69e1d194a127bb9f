/*
 * Dagger factory for TrafficHomePresenter, taking five providers that mirror the presenter's
 * constructor: model, view, error handler, application and app manager. get delegates to
 * provideInstance, which pulls one value from each provider and constructs a presenter.
 * newInstance builds one from values the caller already holds. No instance is kept, so scoping has
 * to come from outside this class.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.TrafficHomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TrafficHomePresenter_Factory implements Factory<TrafficHomePresenter> {
  private final Provider<TrafficHomeContract.Model> modelProvider;

  private final Provider<TrafficHomeContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without calling them, so building the factory has no side effects.
   */
  public TrafficHomePresenter_Factory(Provider<TrafficHomeContract.Model> modelProvider,
      Provider<TrafficHomeContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public TrafficHomePresenter get() {
    // Each call builds a new presenter with freshly pulled dependencies.
    return provideInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider);
  }

  public static TrafficHomePresenter_Factory create(
      Provider<TrafficHomeContract.Model> modelProvider,
      Provider<TrafficHomeContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Plain static wrapper around the constructor, with no validation of the providers.
    return new TrafficHomePresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider);
  }

  public static TrafficHomePresenter newInstance(TrafficHomeContract.Model model,
      TrafficHomeContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    return new TrafficHomePresenter(model, rootView, handler, application, appManager);
  }

  public static TrafficHomePresenter provideInstance(
      Provider<TrafficHomeContract.Model> modelProvider,
      Provider<TrafficHomeContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Each provider's get() is called once per presenter, in the order the constructor declares
    // its parameters.
    return new TrafficHomePresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }
}
