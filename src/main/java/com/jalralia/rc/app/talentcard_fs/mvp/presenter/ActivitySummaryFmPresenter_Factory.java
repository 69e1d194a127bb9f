/*
 * Builds ActivitySummaryFmPresenter instances for Dagger by holding six providers, one per
 * constructor argument: the contract model and view, the RxErrorHandler, the Application, the
 * ImageLoader and the AppManager. get() delegates to provideInstance, which pulls a value from
 * every provider at that moment and passes them in constructor order, so each call yields a new
 * presenter. create wraps providers into a factory, while newInstance skips providers and takes
 * ready objects. The argument order in all three paths must match the presenter constructor.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ActivitySummaryFmContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ActivitySummaryFmPresenter_Factory
    implements Factory<ActivitySummaryFmPresenter> {
  /**
   * Supplier of the contract model; it is read only when a presenter is built, not when the
   * factory is created.
   */
  private final Provider<ActivitySummaryFmContract.Model> modelProvider;

  private final Provider<ActivitySummaryFmContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ActivitySummaryFmPresenter_Factory(
      Provider<ActivitySummaryFmContract.Model> modelProvider,
      Provider<ActivitySummaryFmContract.View> viewProvider,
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
   * Resolves dependencies at call time rather than in the constructor, so each call uses whatever
   * the providers supply then and returns a new presenter.
   */
  @Override
  public ActivitySummaryFmPresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static ActivitySummaryFmPresenter_Factory create(
      Provider<ActivitySummaryFmContract.Model> modelProvider,
      Provider<ActivitySummaryFmContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ActivitySummaryFmPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Direct construction path for callers already holding concrete dependencies; no Provider.get()
   * happens here.
   */
  public static ActivitySummaryFmPresenter newInstance(
      ActivitySummaryFmContract.Model model,
      ActivitySummaryFmContract.View view,
      RxErrorHandler errorHandler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new ActivitySummaryFmPresenter(
        model, view, errorHandler, application, imageLoader, appManager);
  }

  public static ActivitySummaryFmPresenter provideInstance(
      Provider<ActivitySummaryFmContract.Model> modelProvider,
      Provider<ActivitySummaryFmContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The get() calls run in argument order, model first and appManager last.
    return new ActivitySummaryFmPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
