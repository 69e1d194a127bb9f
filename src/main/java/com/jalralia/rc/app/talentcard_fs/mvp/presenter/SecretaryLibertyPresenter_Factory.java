/*
 * Dagger Factory that builds a SecretaryLibertyPresenter from six Providers, one for each
 * constructor argument. create stores the providers, get delegates to provideInstance, and
 * provideInstance pulls one value from each provider in constructor order and calls the
 * constructor. newInstance does the same from values the caller has already resolved. Nothing is
 * cached here, so each get call constructs a new presenter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.SecretaryLibertyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class SecretaryLibertyPresenter_Factory implements Factory<SecretaryLibertyPresenter> {
  /**
   * Providers are stored rather than values, so dependencies are resolved only when get is called,
   * not when the factory is created.
   */
  private final Provider<SecretaryLibertyContract.Model> modelProvider;

  private final Provider<SecretaryLibertyContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SecretaryLibertyPresenter_Factory(
      Provider<SecretaryLibertyContract.Model> modelProvider,
      Provider<SecretaryLibertyContract.View> rootViewProvider,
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
   * Each call resolves all six providers again and returns a fresh presenter; it never returns an
   * earlier one.
   */
  @Override
  public SecretaryLibertyPresenter get() {
    return provideInstance(
        modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Static entry point in place of the constructor; it only wraps the six providers and resolves
   * none of them yet.
   */
  public static SecretaryLibertyPresenter_Factory create(
      Provider<SecretaryLibertyContract.Model> modelProvider,
      Provider<SecretaryLibertyContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SecretaryLibertyPresenter_Factory(
        modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds a presenter directly from already resolved values, with no provider lookups, for
   * callers that hold the dependencies themselves.
   */
  public static SecretaryLibertyPresenter newInstance(
      SecretaryLibertyContract.Model model,
      SecretaryLibertyContract.View rootView,
      RxErrorHandler rxErrorHandler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new SecretaryLibertyPresenter(model, rootView, rxErrorHandler, application, imageLoader, appManager);
  }

  public static SecretaryLibertyPresenter provideInstance(
      Provider<SecretaryLibertyContract.Model> modelProvider,
      Provider<SecretaryLibertyContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Each provider's get is called exactly once, in the order of the presenter's constructor
    // parameters; the distinct parameter types keep that order checked at compile time.
    SecretaryLibertyPresenter instance =
        new SecretaryLibertyPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            rxErrorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get());
    return instance;
  }
}
