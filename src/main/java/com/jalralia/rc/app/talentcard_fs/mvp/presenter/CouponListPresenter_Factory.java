/*
 * Turns six stored Provider objects into a CouponListPresenter each time one is requested. The
 * factory is built either with its constructor or with the static create, and neither step
 * resolves any provider. Requests arrive through get, which passes the providers to
 * provideInstance. That method calls get on each provider and feeds the values, in the
 * constructor's parameter order, to a new presenter. newInstance performs only the last step, for
 * values already resolved.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CouponListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CouponListPresenter_Factory implements Factory<CouponListPresenter> {
  /**
   * There is one provider per presenter constructor parameter. All six must be non-null when get
   * runs, because provideInstance dereferences each one.
   */
  private final Provider<CouponListContract.Model> modelProvider;

  private final Provider<CouponListContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CouponListPresenter_Factory(
      Provider<CouponListContract.Model> modelProvider,
      Provider<CouponListContract.View> viewProvider,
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
   * Every call constructs a new presenter, and the factory retains nothing between calls.
   */
  @Override
  public CouponListPresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static CouponListPresenter_Factory create(
      Provider<CouponListContract.Model> modelProvider,
      Provider<CouponListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CouponListPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Passes the arguments straight to the constructor, with no provider lookups and no checks.
   */
  public static CouponListPresenter newInstance(
      CouponListContract.Model model,
      CouponListContract.View view,
      RxErrorHandler errorHandler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new CouponListPresenter(
        model, view, errorHandler, application, imageLoader, appManager);
  }

  public static CouponListPresenter provideInstance(
      Provider<CouponListContract.Model> modelProvider,
      Provider<CouponListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The six provider lookups happen left to right as Java evaluates arguments, so the model is
    // obtained before the view. A failure in any lookup leaves the later ones unrun.
    return new CouponListPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
