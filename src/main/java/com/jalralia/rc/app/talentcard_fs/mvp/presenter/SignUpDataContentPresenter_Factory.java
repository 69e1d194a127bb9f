/*
 * Dagger Factory for SignUpDataContentPresenter built from six Providers that match its
 * constructor. create wraps the providers, get forwards them to provideInstance, and
 * provideInstance resolves each one in parameter order before calling the constructor. newInstance
 * builds from plain values and bypasses the providers. No presenter is stored in the factory, so
 * every get call constructs a new instance.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.SignUpDataContentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class SignUpDataContentPresenter_Factory implements Factory<SignUpDataContentPresenter> {
  /**
   * Each field keeps a Provider rather than a value, so resolution happens inside provideInstance
   * on each get.
   */
  private final Provider<SignUpDataContentContract.Model> modelProvider;

  private final Provider<SignUpDataContentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SignUpDataContentPresenter_Factory(
      Provider<SignUpDataContentContract.Model> modelProvider,
      Provider<SignUpDataContentContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Returns a newly built presenter each time; results from earlier calls are not reused.
   */
  @Override
  public SignUpDataContentPresenter get() {
    return provideInstance(
        modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Static creation point that wraps the providers without resolving any of them.
   */
  public static SignUpDataContentPresenter_Factory create(
      Provider<SignUpDataContentContract.Model> modelProvider,
      Provider<SignUpDataContentContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SignUpDataContentPresenter_Factory(
        modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds a presenter from values the caller already has, making no provider calls.
   */
  public static SignUpDataContentPresenter newInstance(
      SignUpDataContentContract.Model model,
      SignUpDataContentContract.View rootView,
      RxErrorHandler rxErrorHandler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new SignUpDataContentPresenter(model, rootView, rxErrorHandler, application, imageLoader, appManager);
  }

  public static SignUpDataContentPresenter provideInstance(
      Provider<SignUpDataContentContract.Model> modelProvider,
      Provider<SignUpDataContentContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // One get per provider, read in the constructor's parameter order, for each presenter built.
    SignUpDataContentPresenter instance =
        new SignUpDataContentPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            rxErrorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get());
    return instance;
  }
}
