/*
 * Builds Fm1Presenter instances for Dagger from five providers, one per constructor argument.
 * create wraps the providers in a factory, and get delegates to provideInstance, which resolves
 * every provider and calls the constructor. newInstance does the same from values that are already
 * resolved. Provider order and argument order must match the Fm1Presenter constructor: model,
 * view, error handler, application, app manager.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.Fm1Contract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds providers rather than values, so each get call resolves its dependencies at the moment it
 * is made.
 */
public final class Fm1Presenter_Factory implements Factory<Fm1Presenter> {
  private final Provider<Fm1Contract.Model> modelProvider;

  private final Provider<Fm1Contract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public Fm1Presenter_Factory(
      Provider<Fm1Contract.Model> modelProvider,
      Provider<Fm1Contract.View> viewProvider,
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
  public Fm1Presenter get() {
    return provideInstance(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  public static Fm1Presenter_Factory create(
      Provider<Fm1Contract.Model> modelProvider,
      Provider<Fm1Contract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new Fm1Presenter_Factory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * For callers that already hold the five dependencies; no provider is consulted.
   */
  public static Fm1Presenter newInstance(
      Fm1Contract.Model model,
      Fm1Contract.View rootView,
      RxErrorHandler errorHandler,
      Application application,
      AppManager appManager) {
    return new Fm1Presenter(model, rootView, errorHandler, application, appManager);
  }

  /**
   * Calls get on the five providers in constructor order and passes the results straight through,
   * so a provider that throws stops construction at that point.
   */
  public static Fm1Presenter provideInstance(
      Provider<Fm1Contract.Model> modelProvider,
      Provider<Fm1Contract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new Fm1Presenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }
}
