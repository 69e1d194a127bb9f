/*
 * Creates LevelUpdateInstructionPresenter objects by keeping a provider for each of the six
 * constructor parameters and resolving them on demand. get() forwards the providers to the static
 * provideInstance, which fetches model, view, RxErrorHandler, Application, ImageLoader and
 * AppManager, in that order, and constructs the presenter. create wraps the constructor.
 * newInstance builds a presenter from values that have already been resolved.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.LevelUpdateInstructionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LevelUpdateInstructionPresenter_Factory implements Factory<LevelUpdateInstructionPresenter> {
  /**
   * The providers are fixed at construction and only read later, so the factory never holds a
   * presenter of its own.
   */
  private final Provider<LevelUpdateInstructionContract.Model> modelProvider;

  private final Provider<LevelUpdateInstructionContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public LevelUpdateInstructionPresenter_Factory(
      Provider<LevelUpdateInstructionContract.Model> modelProvider,
      Provider<LevelUpdateInstructionContract.View> viewProvider,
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
  public LevelUpdateInstructionPresenter get() {
    // A new presenter results from every call. Whether its model or view is shared with an earlier
    // presenter depends on the providers.
    return provideInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static LevelUpdateInstructionPresenter_Factory create(
      Provider<LevelUpdateInstructionContract.Model> modelProvider,
      Provider<LevelUpdateInstructionContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new LevelUpdateInstructionPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static LevelUpdateInstructionPresenter newInstance(
      LevelUpdateInstructionContract.Model model, LevelUpdateInstructionContract.View rootView,
      RxErrorHandler handler, Application application, ImageLoader imageLoader,
      AppManager appManager) {
    // Accepts ready-made dependencies in constructor order and performs no null checks itself.
    // This suits callers that already hold the values.
    return new LevelUpdateInstructionPresenter(model, rootView, handler, application, imageLoader, appManager);
  }

  public static LevelUpdateInstructionPresenter provideInstance(
      Provider<LevelUpdateInstructionContract.Model> modelProvider,
      Provider<LevelUpdateInstructionContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Each provider's get() runs once per presenter, left to right. The argument order here must
    // keep matching the presenter constructor's parameters.
    return new LevelUpdateInstructionPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
