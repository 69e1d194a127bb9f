/*
 * Supplies ActivitySummaryPresenter objects through Dagger's Factory interface. Six Provider
 * fields, filled once by the constructor or the static create method, stand for the presenter's
 * constructor arguments in the same order: model, view, error handler, application, image loader
 * and app manager. Each get() call funnels into provideInstance, which asks every provider for its
 * current value and constructs a new presenter; newInstance offers the same construction for
 * already-resolved objects. Adding a presenter dependency means updating the fields, the
 * constructor, create and all three build methods together.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ActivitySummaryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ActivitySummaryPresenter_Factory
    implements Factory<ActivitySummaryPresenter> {
  /**
   * Model provider for the ActivitySummary contract; kept unresolved until get() runs.
   */
  private final Provider<ActivitySummaryContract.Model> modelProvider;

  private final Provider<ActivitySummaryContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ActivitySummaryPresenter_Factory(
      Provider<ActivitySummaryContract.Model> modelProvider,
      Provider<ActivitySummaryContract.View> viewProvider,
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
   * Returns a new presenter per call; the factory keeps no instance, so any sharing depends on
   * what the providers return.
   */
  @Override
  public ActivitySummaryPresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Static entry point equivalent to the public constructor, passing the six provider references
   * through unchanged.
   */
  public static ActivitySummaryPresenter_Factory create(
      Provider<ActivitySummaryContract.Model> modelProvider,
      Provider<ActivitySummaryContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ActivitySummaryPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static ActivitySummaryPresenter newInstance(
      ActivitySummaryContract.Model model,
      ActivitySummaryContract.View view,
      RxErrorHandler errorHandler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new ActivitySummaryPresenter(
        model, view, errorHandler, application, imageLoader, appManager);
  }

  /**
   * Static so that callers holding providers can build a presenter without a factory object; the
   * six get() calls happen in parameter order.
   */
  public static ActivitySummaryPresenter provideInstance(
      Provider<ActivitySummaryContract.Model> modelProvider,
      Provider<ActivitySummaryContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ActivitySummaryPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
