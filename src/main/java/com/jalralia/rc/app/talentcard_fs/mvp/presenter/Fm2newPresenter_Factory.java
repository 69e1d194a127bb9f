/*
 * Creates Fm2newPresenter instances for Dagger. Five providers are kept and resolved anew each
 * time get runs. get goes through provideInstance, which calls each provider in constructor order:
 * model, view, error handler, application, app manager. create is the static way to build the
 * factory from those providers. newInstance constructs a presenter directly from resolved values.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.Fm2newContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The factory stores only providers, so it keeps no presenter of its own; every request builds a
 * fresh one.
 */
public final class Fm2newPresenter_Factory implements Factory<Fm2newPresenter> {
  private final Provider<Fm2newContract.Model> modelProvider;

  private final Provider<Fm2newContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public Fm2newPresenter_Factory(
      Provider<Fm2newContract.Model> modelProvider,
      Provider<Fm2newContract.View> viewProvider,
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
  public Fm2newPresenter get() {
    return provideInstance(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  public static Fm2newPresenter_Factory create(
      Provider<Fm2newContract.Model> modelProvider,
      Provider<Fm2newContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new Fm2newPresenter_Factory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Takes the dependencies as plain values, for callers that resolved them already; argument order
   * mirrors the Fm2newPresenter constructor.
   */
  public static Fm2newPresenter newInstance(
      Fm2newContract.Model model,
      Fm2newContract.View rootView,
      RxErrorHandler errorHandler,
      Application application,
      AppManager appManager) {
    return new Fm2newPresenter(model, rootView, errorHandler, application, appManager);
  }

  /**
   * Resolves the five providers once each, left to right, and passes the values to the
   * constructor. A failure in any provider.get aborts the build before a presenter exists.
   */
  public static Fm2newPresenter provideInstance(
      Provider<Fm2newContract.Model> modelProvider,
      Provider<Fm2newContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new Fm2newPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }
}
