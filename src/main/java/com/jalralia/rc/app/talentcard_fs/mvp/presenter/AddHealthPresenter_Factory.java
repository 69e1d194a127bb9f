/*
 * Dagger factory that produces AddHealthPresenter objects from six providers matching the
 * presenter's injected constructor: model, view, RxErrorHandler, Application, ImageLoader and
 * AppManager. get() forwards the stored providers to provideInstance, which resolves each one once
 * and calls the constructor, so every get() returns a separate presenter. create is a static alias
 * for the constructor, and newInstance builds a presenter from values already in hand.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.AddHealthContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddHealthPresenter_Factory implements Factory<AddHealthPresenter> {
  private final Provider<AddHealthContract.Model> modelProvider;

  private final Provider<AddHealthContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without resolving them; nothing is built until get() runs.
   */
  public AddHealthPresenter_Factory(
      Provider<AddHealthContract.Model> modelProvider,
      Provider<AddHealthContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * No instance is cached here, so two get() calls yield two distinct presenters.
   */
  @Override
  public AddHealthPresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static AddHealthPresenter_Factory create(
      Provider<AddHealthContract.Model> modelProvider,
      Provider<AddHealthContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddHealthPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Takes resolved dependencies in constructor order and creates the presenter directly, bypassing
   * the providers.
   */
  public static AddHealthPresenter newInstance(
      AddHealthContract.Model model,
      AddHealthContract.View view,
      RxErrorHandler errorHandler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new AddHealthPresenter(
        model, view, errorHandler, application, imageLoader, appManager);
  }

  /**
   * Each provider is asked once per presenter built; the values are passed positionally, so their
   * order must follow AddHealthPresenter's constructor.
   */
  public static AddHealthPresenter provideInstance(
      Provider<AddHealthContract.Model> modelProvider,
      Provider<AddHealthContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddHealthPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
