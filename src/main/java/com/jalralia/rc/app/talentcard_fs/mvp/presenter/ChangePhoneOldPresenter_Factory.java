/*
 * Creates ChangePhoneOldPresenter objects from six providers, one for each constructor argument in
 * order: model, view, error handler, application, image loader, app manager. Calling get() pulls a
 * value from each provider at that moment and builds a new presenter with them, so repeated calls
 * return distinct objects. The static create wraps a set of providers, and newInstance bypasses
 * them for callers holding resolved values.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ChangePhoneOldContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangePhoneOldPresenter_Factory implements Factory<ChangePhoneOldPresenter> {
  /**
   * Keeping providers defers each lookup until get() runs.
   */
  private final Provider<ChangePhoneOldContract.Model> modelProvider;

  private final Provider<ChangePhoneOldContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * All six providers are stored unchanged; the constructor resolves none of them.
   */
  public ChangePhoneOldPresenter_Factory(Provider<ChangePhoneOldContract.Model> modelProvider,
      Provider<ChangePhoneOldContract.View> viewProvider,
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
  public ChangePhoneOldPresenter get() {
    // Delegates to the static builder so instance and static creation share one path.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static ChangePhoneOldPresenter_Factory create(
      Provider<ChangePhoneOldContract.Model> modelProvider,
      Provider<ChangePhoneOldContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new ChangePhoneOldPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static ChangePhoneOldPresenter newInstance(ChangePhoneOldContract.Model model,
      ChangePhoneOldContract.View rootView, RxErrorHandler errorHandler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    // Assumes the six values are already resolved and passes them straight to the constructor.
    return new ChangePhoneOldPresenter(model, rootView, errorHandler, application, imageLoader, appManager);
  }

  public static ChangePhoneOldPresenter provideInstance(
      Provider<ChangePhoneOldContract.Model> modelProvider,
      Provider<ChangePhoneOldContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Each provider is read exactly once per call, in the same order as the constructor
    // parameters, so the presenter receives one value from each.
    return new ChangePhoneOldPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
