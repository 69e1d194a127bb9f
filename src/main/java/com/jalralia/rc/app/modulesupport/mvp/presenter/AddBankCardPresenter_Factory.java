/*
 * Builds AddBankCardPresenter objects for Dagger from six providers: the AddBankCardContract model
 * and view, an RxErrorHandler, the Application, an ImageLoader and an AppManager. The constructor
 * and create only store the providers, so no dependency is resolved until get() is called. get()
 * passes the providers to provideInstance, which asks each for its value once and hands the six
 * values to the presenter constructor in a fixed order. newInstance serves callers that already
 * hold the values and skips the providers.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.modulesupport.mvp.contract.AddBankCardContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements Dagger's Factory so the graph can ask for a presenter through get(); the class holds
 * no state beyond the six final providers.
 */
public final class AddBankCardPresenter_Factory implements Factory<AddBankCardPresenter> {
  private final Provider<AddBankCardContract.Model> modelProvider;

  private final Provider<AddBankCardContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers, so building the factory creates no dependency; a provider that
   * fails only fails later, inside get().
   */
  public AddBankCardPresenter_Factory(Provider<AddBankCardContract.Model> modelProvider,
      Provider<AddBankCardContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Builds a new presenter on every call; whether the dependencies inside it are shared depends on
   * what the providers return.
   */
  @Override
  public AddBankCardPresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Static counterpart of the constructor with the same argument order; it returns a fresh factory
   * on each call.
   */
  public static AddBankCardPresenter_Factory create(
      Provider<AddBankCardContract.Model> modelProvider,
      Provider<AddBankCardContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddBankCardPresenter_Factory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Takes resolved values instead of providers, so no Provider.get() runs; the values go to the
   * constructor in the same positions provideInstance uses.
   */
  public static AddBankCardPresenter newInstance(AddBankCardContract.Model model,
      AddBankCardContract.View rootView, RxErrorHandler handler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    return new AddBankCardPresenter(
        model, rootView, handler, application, imageLoader, appManager);
  }

  public static AddBankCardPresenter provideInstance(
      Provider<AddBankCardContract.Model> modelProvider,
      Provider<AddBankCardContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Providers are read left to right, model first and appManager last, each once per call; if
    // one throws, the later ones are not asked and no presenter is built.
    return new AddBankCardPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
