/*
 * Dagger Factory for SetPayPasswordPresenter that keeps one Provider for each of its six
 * constructor arguments. get hands the stored providers to provideInstance, which resolves each
 * one once and invokes the constructor. create is the static way to obtain a factory, and
 * newInstance skips the providers when the values are already at hand. The factory holds no
 * presenter, so each get yields a new one.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.SetPayPasswordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class SetPayPasswordPresenter_Factory implements Factory<SetPayPasswordPresenter> {
  /**
   * Held as Providers so the model, view and shared services are looked up at build time rather
   * than when the factory is made.
   */
  private final Provider<SetPayPasswordContract.Model> modelProvider;

  private final Provider<SetPayPasswordContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SetPayPasswordPresenter_Factory(
      Provider<SetPayPasswordContract.Model> modelProvider,
      Provider<SetPayPasswordContract.View> rootViewProvider,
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
   * Resolves every provider on each call, so two calls give two distinct presenters.
   */
  @Override
  public SetPayPasswordPresenter get() {
    return provideInstance(
        modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Only stores the providers; no dependency is resolved until get is called.
   */
  public static SetPayPasswordPresenter_Factory create(
      Provider<SetPayPasswordContract.Model> modelProvider,
      Provider<SetPayPasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SetPayPasswordPresenter_Factory(
        modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Direct construction path for callers that already hold resolved dependencies, with no provider
   * lookups.
   */
  public static SetPayPasswordPresenter newInstance(
      SetPayPasswordContract.Model model,
      SetPayPasswordContract.View rootView,
      RxErrorHandler rxErrorHandler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new SetPayPasswordPresenter(model, rootView, rxErrorHandler, application, imageLoader, appManager);
  }

  public static SetPayPasswordPresenter provideInstance(
      Provider<SetPayPasswordContract.Model> modelProvider,
      Provider<SetPayPasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Providers are read in constructor parameter order, each exactly once per presenter built.
    SetPayPasswordPresenter instance =
        new SetPayPasswordPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            rxErrorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get());
    return instance;
  }
}
