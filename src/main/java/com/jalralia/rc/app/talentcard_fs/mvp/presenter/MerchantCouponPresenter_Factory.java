/*
 * Dagger Factory for MerchantCouponPresenter, wired from six providers: the contract model and
 * view, the error handler, Application, ImageLoader and AppManager. create stores the providers.
 * get() and the static provideInstance resolve every provider and call the six-argument
 * constructor, while newInstance takes the values directly. No instance is kept, so repeated get()
 * calls build separate presenters.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MerchantCouponContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MerchantCouponPresenter_Factory implements Factory<MerchantCouponPresenter> {
  /**
   * Held as providers, not values, so each dependency is fetched only when a presenter is actually
   * built.
   */
  private final Provider<MerchantCouponContract.Model> modelProvider;

  private final Provider<MerchantCouponContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MerchantCouponPresenter_Factory(
      Provider<MerchantCouponContract.Model> modelProvider,
      Provider<MerchantCouponContract.View> viewProvider,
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
  public MerchantCouponPresenter get() {
    // Same path as the static provideInstance, keeping instance and static construction
    // consistent.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static MerchantCouponPresenter_Factory create(
      Provider<MerchantCouponContract.Model> modelProvider,
      Provider<MerchantCouponContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Cheap: just records the providers for later get() calls.
    return new MerchantCouponPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static MerchantCouponPresenter newInstance(MerchantCouponContract.Model model,
      MerchantCouponContract.View rootView, RxErrorHandler errorHandler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    // Argument order here must match MerchantCouponPresenter's six-parameter constructor; any
    // reordering there needs the same change here and in provideInstance.
    return new MerchantCouponPresenter(model, rootView, errorHandler, application, imageLoader, appManager);
  }

  public static MerchantCouponPresenter provideInstance(
      Provider<MerchantCouponContract.Model> modelProvider,
      Provider<MerchantCouponContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Fetches each provider exactly once per presenter, in the order model, view, error handler,
    // application, image loader, app manager, so two get() calls fetch twice.
    return new MerchantCouponPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
