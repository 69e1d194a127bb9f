/*
 * Supplies CompanyWelfarePresenter objects by pairing each of the presenter's six constructor
 * parameters with a Provider held in a final field. create only builds the factory; get forwards
 * the providers to provideInstance, which resolves each one and passes the results to the
 * presenter constructor. newInstance takes already resolved values and calls the same constructor
 * directly. Nothing is cached, so repeated get calls give distinct presenters.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CompanyWelfareContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CompanyWelfarePresenter_Factory implements Factory<CompanyWelfarePresenter> {
  /**
   * Fields are assigned once in the constructor and never change. Their order (model, view, error
   * handler, application, image loader, app manager) matches the presenter constructor.
   */
  private final Provider<CompanyWelfareContract.Model> modelProvider;

  private final Provider<CompanyWelfareContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CompanyWelfarePresenter_Factory(
      Provider<CompanyWelfareContract.Model> modelProvider,
      Provider<CompanyWelfareContract.View> viewProvider,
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
   * A fresh presenter comes back on each call, because this class keeps no reference to what it
   * returns.
   */
  @Override
  public CompanyWelfarePresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static CompanyWelfarePresenter_Factory create(
      Provider<CompanyWelfareContract.Model> modelProvider,
      Provider<CompanyWelfareContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CompanyWelfarePresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * No providers are involved here, so the caller decides whether the six values are shared or
   * new. They go to the constructor unchanged and in the same order.
   */
  public static CompanyWelfarePresenter newInstance(
      CompanyWelfareContract.Model model,
      CompanyWelfareContract.View view,
      RxErrorHandler errorHandler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new CompanyWelfarePresenter(
        model, view, errorHandler, application, imageLoader, appManager);
  }

  public static CompanyWelfarePresenter provideInstance(
      Provider<CompanyWelfareContract.Model> modelProvider,
      Provider<CompanyWelfareContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Each provider's get is called exactly once per presenter, in argument order from model to
    // app manager.
    return new CompanyWelfarePresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
