/*
 * Supplies NhAllApplyRecordPresenter objects, passing all six dependencies through the presenter's
 * constructor. get() forwards the stored providers to provideInstance, which pulls one value from
 * each and calls new. newInstance performs the same construction from ready values, skipping
 * providers altogether. The factory keeps no presenter, so each get() yields a distinct object.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.modulesupport.mvp.contract.NhAllApplyRecordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NhAllApplyRecordPresenter_Factory implements Factory<NhAllApplyRecordPresenter> {
  /**
   * Six providers, one per constructor parameter. They are kept unresolved so every get() performs
   * a fresh lookup of each dependency.
   */
  private final Provider<NhAllApplyRecordContract.Model> modelProvider;

  private final Provider<NhAllApplyRecordContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public NhAllApplyRecordPresenter_Factory(
      Provider<NhAllApplyRecordContract.Model> modelProvider,
      Provider<NhAllApplyRecordContract.View> viewProvider,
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
  public NhAllApplyRecordPresenter get() {
    // Delegation means the instance and static paths share one construction routine; changing
    // argument order must be done there.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static NhAllApplyRecordPresenter_Factory create(
      Provider<NhAllApplyRecordContract.Model> modelProvider,
      Provider<NhAllApplyRecordContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Equivalent to the constructor. No provider is touched, so errors from a provider appear only
    // when get() is first called.
    return new NhAllApplyRecordPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static NhAllApplyRecordPresenter newInstance(NhAllApplyRecordContract.Model model,
      NhAllApplyRecordContract.View view, RxErrorHandler errorHandler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    // Builds the presenter directly from supplied values in model, view, error handler,
    // application, image loader, app manager order. No null checks are made.
    return new NhAllApplyRecordPresenter(model, view, errorHandler, application, imageLoader, appManager);
  }

  public static NhAllApplyRecordPresenter provideInstance(
      Provider<NhAllApplyRecordContract.Model> modelProvider,
      Provider<NhAllApplyRecordContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Every provider is queried once, left to right. If the view provider throws, for example, the
    // model value already fetched is discarded and nothing after it is asked.
    return new NhAllApplyRecordPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
