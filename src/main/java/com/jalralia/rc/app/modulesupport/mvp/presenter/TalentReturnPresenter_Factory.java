/*
 * Hands out TalentReturnPresenter objects to Dagger. Six providers are saved on construction, and
 * each request resolves all of them and passes the results to the presenter's constructor. Because
 * that constructor receives every dependency, the presenter needs no field injection afterwards.
 * Static helpers cover the two other entry points: create for wrapping providers and newInstance
 * for already-resolved values.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.modulesupport.mvp.contract.TalentReturnContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TalentReturnPresenter_Factory implements Factory<TalentReturnPresenter> {
  /**
   * Holds the provider rather than a model, so the model is resolved only when a presenter is
   * built.
   */
  private final Provider<TalentReturnContract.Model> modelProvider;

  private final Provider<TalentReturnContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the six references exactly as passed and calls none of them.
   */
  public TalentReturnPresenter_Factory(
      Provider<TalentReturnContract.Model> modelProvider,
      Provider<TalentReturnContract.View> viewProvider,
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
  public TalentReturnPresenter get() {
    // Always yields a new TalentReturnPresenter, because provideInstance creates one with new on
    // every call.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static TalentReturnPresenter_Factory create(
      Provider<TalentReturnContract.Model> modelProvider,
      Provider<TalentReturnContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new TalentReturnPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static TalentReturnPresenter newInstance(TalentReturnContract.Model model,
      TalentReturnContract.View view, RxErrorHandler errorHandler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    // No provider lookup happens here; the six values must be given in the constructor's own
    // order.
    return new TalentReturnPresenter(model, view, errorHandler, application, imageLoader, appManager);
  }

  public static TalentReturnPresenter provideInstance(
      Provider<TalentReturnContract.Model> modelProvider,
      Provider<TalentReturnContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Arguments are evaluated left to right, so the model and view providers are queried before
    // the four shared dependencies, each exactly once for every presenter built.
    return new TalentReturnPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
