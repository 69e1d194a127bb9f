/*
 * Creates RechargeBillPresenter objects by resolving six providers and passing every value to the
 * presenter's constructor, which keeps them in private fields until onDestroy clears them. get()
 * forwards the stored providers to the static provideInstance, create builds the factory from
 * providers, and newInstance builds a presenter from values already in hand. It takes the same set
 * of providers as OrderConfirmPresenter_Factory, but here all of them go through the constructor
 * rather than a separate member-injection pass.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.RechargeBillContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RechargeBillPresenter_Factory implements Factory<RechargeBillPresenter> {
  /**
   * Each provider is asked again on every get(), so whether presenters share the model, view or
   * helpers depends on the provider's binding.
   */
  private final Provider<RechargeBillContract.Model> modelProvider;

  private final Provider<RechargeBillContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the six providers; nothing is resolved or checked here, so a failing provider
   * shows up only on the first get().
   */
  public RechargeBillPresenter_Factory(Provider<RechargeBillContract.Model> modelProvider,
      Provider<RechargeBillContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Returns a fresh presenter on each call, since this class caches no instance.
   */
  @Override
  public RechargeBillPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static RechargeBillPresenter_Factory create(
      Provider<RechargeBillContract.Model> modelProvider,
      Provider<RechargeBillContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new RechargeBillPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Argument order must match the constructor: model, view, error handler, Application, image
   * loader, AppManager.
   */
  public static RechargeBillPresenter newInstance(RechargeBillContract.Model model,
      RechargeBillContract.View rootView, RxErrorHandler errorHandler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    return new RechargeBillPresenter(model, rootView, errorHandler, application, imageLoader, appManager);
  }

  public static RechargeBillPresenter provideInstance(
      Provider<RechargeBillContract.Model> modelProvider,
      Provider<RechargeBillContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Java evaluates these provider calls left to right. If a later provider throws, the earlier
    // ones have already been queried, and no presenter is returned.
    return new RechargeBillPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
