/*
 * Builds MyCouponPresenter objects for Dagger from six providers: the model, view, RxErrorHandler,
 * Application, ImageLoader and AppManager. Every get() call resolves each provider once and passes
 * the values to the presenter constructor in that fixed order, so any sharing of dependencies is
 * decided by the providers, not here. create only stores the providers, while newMyCouponPresenter
 * skips them and takes ready values.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyCouponContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Instances hold no state except the providers passed in, so one factory can serve many get()
 * calls.
 */
public final class MyCouponPresenter_Factory implements Factory<MyCouponPresenter> {
  /**
   * Kept unresolved; get() is called on it only when a presenter is built.
   */
  private final Provider<MyCouponContract.Model> modelProvider;

  private final Provider<MyCouponContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MyCouponPresenter_Factory(Provider<MyCouponContract.Model> modelProvider,
      Provider<MyCouponContract.View> viewProvider,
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
  public MyCouponPresenter get() {
    // Delegates to the static provideInstance, so the instance and static paths build presenters
    // the same way.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static MyCouponPresenter provideInstance(Provider<MyCouponContract.Model> modelProvider,
      Provider<MyCouponContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Each argument has a distinct type, so reordering them here or in the constructor fails to
    // compile instead of mixing up values.
    return new MyCouponPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static MyCouponPresenter_Factory create(Provider<MyCouponContract.Model> modelProvider,
      Provider<MyCouponContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // No provider is called here; values are fetched only later by get().
    return new MyCouponPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /** Proxies {@link MyCouponPresenter#MyCouponPresenter(MyCouponContract.Model, MyCouponContract.View, RxErrorHandler, Application, ImageLoader, AppManager)}. */
  public static MyCouponPresenter newMyCouponPresenter(MyCouponContract.Model model,
      MyCouponContract.View rootView, RxErrorHandler handler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    // Takes already-built values, so no provider is consulted.
    return new MyCouponPresenter(model, rootView, handler, application, imageLoader, appManager);
  }
}
