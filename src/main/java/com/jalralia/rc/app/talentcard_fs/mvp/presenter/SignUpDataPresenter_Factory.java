/*
 * Dagger Factory that assembles a SignUpDataPresenter from six Providers, one for each constructor
 * parameter. create stores them, get passes them to provideInstance, and provideInstance resolves
 * each once in parameter order and calls the constructor. newInstance offers the same construction
 * from already resolved values. With nothing cached in the factory, every get builds a new
 * presenter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.SignUpDataContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class SignUpDataPresenter_Factory implements Factory<SignUpDataPresenter> {
  /**
   * Providers are kept instead of instances, so lookups are deferred until a presenter is built.
   */
  private final Provider<SignUpDataContract.Model> modelProvider;

  private final Provider<SignUpDataContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SignUpDataPresenter_Factory(
      Provider<SignUpDataContract.Model> modelProvider,
      Provider<SignUpDataContract.View> rootViewProvider,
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
   * Each call goes through provideInstance and yields a distinct presenter.
   */
  @Override
  public SignUpDataPresenter get() {
    return provideInstance(
        modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Wraps the six providers in a new factory and resolves none of them yet.
   */
  public static SignUpDataPresenter_Factory create(
      Provider<SignUpDataContract.Model> modelProvider,
      Provider<SignUpDataContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SignUpDataPresenter_Factory(
        modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Construction path for callers holding resolved values; it makes no provider lookups.
   */
  public static SignUpDataPresenter newInstance(
      SignUpDataContract.Model model,
      SignUpDataContract.View rootView,
      RxErrorHandler rxErrorHandler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new SignUpDataPresenter(model, rootView, rxErrorHandler, application, imageLoader, appManager);
  }

  public static SignUpDataPresenter provideInstance(
      Provider<SignUpDataContract.Model> modelProvider,
      Provider<SignUpDataContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Every provider is read exactly once, in the same order as the constructor's parameters.
    SignUpDataPresenter instance =
        new SignUpDataPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            rxErrorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get());
    return instance;
  }
}
