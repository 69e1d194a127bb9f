/*
 * Supplies JobImprovePresenter objects with all six dependencies passed through the presenter's
 * constructor. get() hands the stored providers to provideInstance, which resolves each one and
 * builds the presenter. newInstance builds the same object from values the caller already holds.
 * Each get() creates a separate presenter with the new operator.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.modulesupport.mvp.contract.JobImproveContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class JobImprovePresenter_Factory implements Factory<JobImprovePresenter> {
  /**
   * Only providers are kept, and their values are fetched anew on each get() rather than once at
   * construction.
   */
  private final Provider<JobImproveContract.Model> modelProvider;

  private final Provider<JobImproveContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public JobImprovePresenter_Factory(
      Provider<JobImproveContract.Model> modelProvider,
      Provider<JobImproveContract.View> viewProvider,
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
  public JobImprovePresenter get() {
    // Delegating keeps the provider-resolving path in one static method that callers can also use
    // without a factory instance.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static JobImprovePresenter_Factory create(
      Provider<JobImproveContract.Model> modelProvider,
      Provider<JobImproveContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Same effect as the public constructor. No provider is called here, so a broken provider
    // stays hidden until get().
    return new JobImprovePresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Uses no providers. Arguments reach the constructor in the order given, from model first to app
   * manager last, and none is checked for null.
   */
  public static JobImprovePresenter newInstance(JobImproveContract.Model model,
      JobImproveContract.View view, RxErrorHandler errorHandler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    return new JobImprovePresenter(model, view, errorHandler, application, imageLoader, appManager);
  }

  public static JobImprovePresenter provideInstance(
      Provider<JobImproveContract.Model> modelProvider,
      Provider<JobImproveContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Java evaluates these arguments left to right, so the model provider is asked first. If one
    // provider throws, the ones after it are never called and no presenter is built.
    return new JobImprovePresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
