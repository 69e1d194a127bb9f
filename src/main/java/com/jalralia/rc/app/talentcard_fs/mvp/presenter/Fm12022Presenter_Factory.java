/*
 * Builds Fm12022Presenter objects under Dagger's Factory interface from five providers typed by
 * Fm1Contract: model and view, plus the RxErrorHandler, the Application and the AppManager. Unlike
 * the other presenter factories here, it takes no ImageLoader. get() passes the stored providers
 * to provideInstance, which resolves each one and calls the five-argument constructor. create()
 * and newInstance() are static shortcuts that take providers and resolved values respectively.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.Fm1Contract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class Fm12022Presenter_Factory implements Factory<Fm12022Presenter> {
  /**
   * Providers are stored unresolved in final fields and read only when a presenter is built.
   */
  private final Provider<Fm1Contract.Model> modelProvider;

  private final Provider<Fm1Contract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Assigns all five providers without checks, so a null provider only fails once get() runs.
   */
  public Fm12022Presenter_Factory(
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

  /**
   * Returns a fresh presenter on each call; no instance is cached in this class.
   */
  @Override
  public Fm12022Presenter get() {
    return provideInstance(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  public static Fm12022Presenter_Factory create(
      Provider<Fm1Contract.Model> modelProvider,
      Provider<Fm1Contract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new Fm12022Presenter_Factory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Forwards model, view, handler, application and app manager in that order to the constructor.
   */
  public static Fm12022Presenter newInstance(
      Fm1Contract.Model model,
      Fm1Contract.View rootView,
      RxErrorHandler handler,
      Application application,
      AppManager appManager) {
    return new Fm12022Presenter(model, rootView, handler, application, appManager);
  }

  public static Fm12022Presenter provideInstance(
      Provider<Fm1Contract.Model> modelProvider,
      Provider<Fm1Contract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Providers are read in parameter order, one value each per presenter built.
    return new Fm12022Presenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }
}
