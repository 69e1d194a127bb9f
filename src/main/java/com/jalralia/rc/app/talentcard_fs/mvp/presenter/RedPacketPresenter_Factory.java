/*
 * Builds RedPacketPresenter objects from six providers: model, view, RxErrorHandler, Application,
 * ImageLoader and AppManager. get() reads every provider and passes the results to the
 * six-argument constructor. create wraps the providers in a factory without querying them, and
 * newInstance builds a presenter directly from values the caller already holds.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.RedPacketContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RedPacketPresenter_Factory implements Factory<RedPacketPresenter> {
  private final Provider<RedPacketContract.Model> modelProvider;

  private final Provider<RedPacketContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * This provider is the one the five-argument recharge and refund factories lack; it supplies the
   * image loader as the fifth constructor argument.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public RedPacketPresenter_Factory(Provider<RedPacketContract.Model> modelProvider,
      Provider<RedPacketContract.View> viewProvider,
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
  public RedPacketPresenter get() {
    // Each call gives a new presenter and a fresh get() on every provider.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static RedPacketPresenter_Factory create(Provider<RedPacketContract.Model> modelProvider,
      Provider<RedPacketContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Only stores the providers; nothing is requested from them until get() is called.
    return new RedPacketPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static RedPacketPresenter newInstance(RedPacketContract.Model model,
      RedPacketContract.View rootView, RxErrorHandler handler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    // The argument order must match RedPacketPresenter's constructor: model, view, handler,
    // application, image loader, app manager.
    return new RedPacketPresenter(model, rootView, handler, application, imageLoader, appManager);
  }

  public static RedPacketPresenter provideInstance(
      Provider<RedPacketContract.Model> modelProvider,
      Provider<RedPacketContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // The providers are read in field order. A provider that throws stops construction before the
    // presenter exists.
    RedPacketPresenter instance = new RedPacketPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    return instance;
  }
}
