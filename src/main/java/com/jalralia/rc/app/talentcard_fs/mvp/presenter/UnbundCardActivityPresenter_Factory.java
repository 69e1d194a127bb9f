/*
 * Dagger factory for UnbundCardActivityPresenter, built from six providers: model, view, error
 * handler, application, image loader and app manager. The presenter constructor takes them in that
 * order. create wraps the providers in a factory, and get forwards to provideInstance, which reads
 * each provider once and calls the constructor. newInstance builds a presenter from values already
 * in hand. Because the factory stores only providers and never a result, each get() call yields a
 * new presenter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.UnbundCardActivityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UnbundCardActivityPresenter_Factory implements Factory<UnbundCardActivityPresenter> {
  private final Provider<UnbundCardActivityContract.Model> modelProvider;

  private final Provider<UnbundCardActivityContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only keeps the providers. Nothing is resolved here, so an unavailable dependency fails at
   * get() time, not at factory creation.
   */
  public UnbundCardActivityPresenter_Factory(
      Provider<UnbundCardActivityContract.Model> modelProvider,
      Provider<UnbundCardActivityContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public UnbundCardActivityPresenter get() {
    // No caching: repeated calls return different presenter instances.
    return provideInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static UnbundCardActivityPresenter_Factory create(
      Provider<UnbundCardActivityContract.Model> modelProvider,
      Provider<UnbundCardActivityContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Static wrapper around the constructor that adds no checks on the providers it receives.
    return new UnbundCardActivityPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Bypasses the providers, for callers that already hold all six dependencies.
   */
  public static UnbundCardActivityPresenter newInstance(UnbundCardActivityContract.Model model,
      UnbundCardActivityContract.View rootView, RxErrorHandler handler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    return new UnbundCardActivityPresenter(model, rootView, handler, application, imageLoader, appManager);
  }

  public static UnbundCardActivityPresenter provideInstance(
      Provider<UnbundCardActivityContract.Model> modelProvider,
      Provider<UnbundCardActivityContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Each dependency is pulled once per presenter, in constructor order. A provider that itself
    // builds new objects will therefore give each presenter its own copy.
    return new UnbundCardActivityPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
