/*
 * Builds CustomerServiceDetailPresenter objects from six providers that match, in type and order,
 * the parameters of the presenter's @Inject constructor. create or the constructor stores the
 * providers. get then calls provideInstance, which resolves each provider and constructs the
 * presenter with its model, view, RxErrorHandler, Application, ImageLoader and AppManager.
 * newInstance constructs the presenter from values the caller already has. The presenter is marked
 * @ActivityScope, but this factory returns a new instance on every get, so keeping one per
 * activity is not done here.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CustomerServiceDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CustomerServiceDetailPresenter_Factory
    implements Factory<CustomerServiceDetailPresenter> {
  /**
   * Held without calling get, so no dependency is created until a presenter is requested.
   */
  private final Provider<CustomerServiceDetailContract.Model> modelProvider;

  private final Provider<CustomerServiceDetailContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CustomerServiceDetailPresenter_Factory(
      Provider<CustomerServiceDetailContract.Model> modelProvider,
      Provider<CustomerServiceDetailContract.View> viewProvider,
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
   * Resolves all six providers again on each call.
   */
  @Override
  public CustomerServiceDetailPresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Static factory method with the same effect as the constructor.
   */
  public static CustomerServiceDetailPresenter_Factory create(
      Provider<CustomerServiceDetailContract.Model> modelProvider,
      Provider<CustomerServiceDetailContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CustomerServiceDetailPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Direct constructor call; the values are passed straight through without checks.
   */
  public static CustomerServiceDetailPresenter newInstance(
      CustomerServiceDetailContract.Model model,
      CustomerServiceDetailContract.View view,
      RxErrorHandler errorHandler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new CustomerServiceDetailPresenter(
        model, view, errorHandler, application, imageLoader, appManager);
  }

  public static CustomerServiceDetailPresenter provideInstance(
      Provider<CustomerServiceDetailContract.Model> modelProvider,
      Provider<CustomerServiceDetailContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Provider lookups run left to right, model first. If any throws, the presenter is not built
    // and later providers are not asked.
    return new CustomerServiceDetailPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
