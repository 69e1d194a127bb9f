/*
 * Supplies PostNameListPresenter objects, with all six dependencies injected through the
 * presenter's constructor. get() passes the stored providers to provideInstance, which resolves
 * each and builds the presenter. newInstance does the same from already resolved values. No
 * instance is cached, so each get() produces a new presenter.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.modulesupport.mvp.contract.PostNameListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PostNameListPresenter_Factory implements Factory<PostNameListPresenter> {
  /**
   * Stored as providers so that lookups are deferred until a presenter is requested and repeated
   * on every request.
   */
  private final Provider<PostNameListContract.Model> modelProvider;

  private final Provider<PostNameListContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PostNameListPresenter_Factory(
      Provider<PostNameListContract.Model> modelProvider,
      Provider<PostNameListContract.View> viewProvider,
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
  public PostNameListPresenter get() {
    // All construction happens in provideInstance. This method only supplies the factory's own
    // providers to it.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static PostNameListPresenter_Factory create(
      Provider<PostNameListContract.Model> modelProvider,
      Provider<PostNameListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Same result as the constructor. No provider is called, so a provider that fails will only do
    // so inside get().
    return new PostNameListPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static PostNameListPresenter newInstance(PostNameListContract.Model model,
      PostNameListContract.View view, RxErrorHandler errorHandler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    // Bypasses providers. Values go to the constructor in the order received, model first and app
    // manager last, without null checks.
    return new PostNameListPresenter(model, view, errorHandler, application, imageLoader, appManager);
  }

  public static PostNameListPresenter provideInstance(
      Provider<PostNameListContract.Model> modelProvider,
      Provider<PostNameListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Java evaluates these six lookups left to right, once each. If, say, the image loader
    // provider throws, the app manager provider is never asked and no presenter is built.
    return new PostNameListPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
