/*
 * Supplies SubsidyPresenter objects to Dagger. It holds six providers and, on each get, resolves
 * all of them and passes the results straight to the presenter's six-argument constructor. No
 * field injection follows construction, so every dependency is in place once the constructor
 * returns. create wraps providers in a new factory, and newInstance builds a presenter from values
 * that are already resolved.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.modulesupport.mvp.contract.SubsidyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SubsidyPresenter_Factory implements Factory<SubsidyPresenter> {
  /**
   * Providers are stored as given; nothing is fetched from them until get runs.
   */
  private final Provider<SubsidyContract.Model> modelProvider;

  private final Provider<SubsidyContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SubsidyPresenter_Factory(
      Provider<SubsidyContract.Model> modelProvider,
      Provider<SubsidyContract.View> viewProvider,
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
  public SubsidyPresenter get() {
    // Returns a new SubsidyPresenter on every call, because provideInstance always invokes the
    // constructor.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static SubsidyPresenter_Factory create(
      Provider<SubsidyContract.Model> modelProvider,
      Provider<SubsidyContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SubsidyPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static SubsidyPresenter newInstance(SubsidyContract.Model model,
      SubsidyContract.View view, RxErrorHandler errorHandler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    // Takes resolved values, so no provider is touched; the argument order has to match the
    // constructor's parameter order.
    return new SubsidyPresenter(model, view, errorHandler, application, imageLoader, appManager);
  }

  public static SubsidyPresenter provideInstance(
      Provider<SubsidyContract.Model> modelProvider,
      Provider<SubsidyContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Java evaluates arguments left to right, so the providers are queried in the order model,
    // view, error handler, application, image loader, app manager, each once per call.
    return new SubsidyPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
