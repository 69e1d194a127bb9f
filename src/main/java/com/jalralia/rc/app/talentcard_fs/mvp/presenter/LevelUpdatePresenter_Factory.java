/*
 * Dagger Factory that builds a LevelUpdatePresenter from six providers. create wraps the
 * providers, and get resolves each one and calls the presenter's constructor through
 * provideInstance. newInstance builds from values already in hand. No instance is cached here, so
 * every get() returns a new presenter and calls each provider once.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.LevelUpdateContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LevelUpdatePresenter_Factory implements Factory<LevelUpdatePresenter> {
  /**
   * Providers are kept unresolved and only asked for their values when get() runs, so their
   * dependencies need not exist when the factory is made.
   */
  private final Provider<LevelUpdateContract.Model> modelProvider;

  private final Provider<LevelUpdateContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public LevelUpdatePresenter_Factory(Provider<LevelUpdateContract.Model> modelProvider,
      Provider<LevelUpdateContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public LevelUpdatePresenter get() {
    // Delegates to the static path so get() and direct callers build the presenter the same way.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static LevelUpdatePresenter_Factory create(
      Provider<LevelUpdateContract.Model> modelProvider,
      Provider<LevelUpdateContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Static creation point for the component; it only stores the providers and does no other
    // work.
    return new LevelUpdatePresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static LevelUpdatePresenter newInstance(LevelUpdateContract.Model model,
      LevelUpdateContract.View rootView, RxErrorHandler errorHandler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    // Skips providers entirely, for callers that already hold the six dependencies; arguments go
    // straight to the constructor in the same order.
    return new LevelUpdatePresenter(model, rootView, errorHandler, application, imageLoader, appManager);
  }

  public static LevelUpdatePresenter provideInstance(
      Provider<LevelUpdateContract.Model> modelProvider,
      Provider<LevelUpdateContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Each provider is called exactly once per presenter, in constructor order: model, view,
    // errorHandler, application, imageLoader, appManager.
    return new LevelUpdatePresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
