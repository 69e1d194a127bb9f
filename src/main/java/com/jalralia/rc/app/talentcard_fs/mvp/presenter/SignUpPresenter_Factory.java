/*
 * Dagger Factory that builds SignUpPresenter instances from six providers, one per constructor
 * parameter. create stores the providers in a new factory, and get passes them to provideInstance,
 * which calls each provider and hands the values to the constructor in the same order. newInstance
 * skips providers and takes ready values. Nothing is cached here, so each get call constructs a
 * new presenter and asks every provider again.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.SignUpContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SignUpPresenter_Factory implements Factory<SignUpPresenter> {
  /**
   * Providers are held unresolved, and their get is called only when a presenter is built.
   */
  private final Provider<SignUpContract.Model> modelProvider;

  private final Provider<SignUpContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SignUpPresenter_Factory(
      Provider<SignUpContract.Model> modelProvider,
      Provider<SignUpContract.View> viewProvider,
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

  @Override
  public SignUpPresenter get() {
    // Delegates to provideInstance, which holds the only provider-based construction logic.
    return provideInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static SignUpPresenter_Factory create(
      Provider<SignUpContract.Model> modelProvider,
      Provider<SignUpContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SignUpPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static SignUpPresenter newInstance(
      SignUpContract.Model model,
      SignUpContract.View rootView,
      RxErrorHandler handler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    // Arguments are positional, so their order must match the SignUpPresenter constructor: model,
    // view, error handler, application, image loader, app manager.
    return new SignUpPresenter(
        model, rootView, handler, application, imageLoader, appManager);
  }

  public static SignUpPresenter provideInstance(
      Provider<SignUpContract.Model> modelProvider,
      Provider<SignUpContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Java evaluates these arguments left to right, so each provider is resolved exactly once per
    // call, in that order, before the constructor runs.
    return new SignUpPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
