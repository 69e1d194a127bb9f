/*
 * Builds EntrepreneurshipPresenter objects for Dagger from six providers: the model, view, error
 * handler, Application, image loader and AppManager. create wraps the providers in a factory. get
 * hands them to provideInstance, which pulls one value from each provider and calls the
 * presenter's constructor. newInstance does the same from values already resolved. The argument
 * order is fixed and has to match that constructor.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.modulesupport.mvp.contract.EntrepreneurshipContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EntrepreneurshipPresenter_Factory implements Factory<EntrepreneurshipPresenter> {
  /**
   * Providers are kept unresolved, so nothing is fetched until get runs.
   */
  private final Provider<EntrepreneurshipContract.Model> modelProvider;

  private final Provider<EntrepreneurshipContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public EntrepreneurshipPresenter_Factory(
      Provider<EntrepreneurshipContract.Model> modelProvider,
      Provider<EntrepreneurshipContract.View> viewProvider,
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
   * Every call constructs a new presenter; whether the arguments are shared between calls is
   * decided by each provider's own scoping.
   */
  @Override
  public EntrepreneurshipPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static EntrepreneurshipPresenter_Factory create(
      Provider<EntrepreneurshipContract.Model> modelProvider,
      Provider<EntrepreneurshipContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new EntrepreneurshipPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * For callers that already hold all six values, skipping the providers.
   */
  public static EntrepreneurshipPresenter newInstance(EntrepreneurshipContract.Model model,
      EntrepreneurshipContract.View view, RxErrorHandler errorHandler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    return new EntrepreneurshipPresenter(model, view, errorHandler, application, imageLoader, appManager);
  }

  /**
   * Java evaluates the arguments left to right, so the model provider is queried first; if any
   * provider throws, no presenter is built.
   */
  public static EntrepreneurshipPresenter provideInstance(
      Provider<EntrepreneurshipContract.Model> modelProvider,
      Provider<EntrepreneurshipContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new EntrepreneurshipPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
