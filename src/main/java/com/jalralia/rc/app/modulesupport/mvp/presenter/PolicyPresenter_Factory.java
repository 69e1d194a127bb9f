/*
 * Supplies PolicyPresenter objects built from six providers. The model and view types come from
 * BaseSupportContract, not from a contract of the same name as the presenter. get() routes through
 * provideInstance, which resolves every provider and calls the six-argument constructor.
 * newInstance builds from values already at hand. Each get() creates a new presenter.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.modulesupport.mvp.contract.BaseSupportContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PolicyPresenter_Factory implements Factory<PolicyPresenter> {
  /**
   * Typed as BaseSupportContract.Model, so any binding for that shared model type is what this
   * presenter receives.
   */
  private final Provider<BaseSupportContract.Model> modelProvider;

  /**
   * Likewise typed to BaseSupportContract.View rather than a view type particular to this
   * presenter.
   */
  private final Provider<BaseSupportContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PolicyPresenter_Factory(
      Provider<BaseSupportContract.Model> modelProvider,
      Provider<BaseSupportContract.View> viewProvider,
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
  public PolicyPresenter get() {
    // Hands off to provideInstance so construction logic exists in one static place.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static PolicyPresenter_Factory create(
      Provider<BaseSupportContract.Model> modelProvider,
      Provider<BaseSupportContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Only wraps the providers, exactly as the constructor does. Nothing is resolved until get().
    return new PolicyPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static PolicyPresenter newInstance(BaseSupportContract.Model model,
      BaseSupportContract.View view, RxErrorHandler errorHandler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    // Uses caller-supplied values directly, with no provider lookup and no null checks.
    return new PolicyPresenter(model, view, errorHandler, application, imageLoader, appManager);
  }

  public static PolicyPresenter provideInstance(
      Provider<BaseSupportContract.Model> modelProvider,
      Provider<BaseSupportContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // One call per provider, evaluated left to right. An exception from any provider prevents the
    // later ones from running and no presenter is returned.
    return new PolicyPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
