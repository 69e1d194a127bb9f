/*
 * Supplies AllApplyRecordPresenter objects to Dagger from six providers: the
 * AllApplyRecordContract model and view, an RxErrorHandler, the Application, an ImageLoader and an
 * AppManager. The providers are kept unresolved when the factory is made, either by the
 * constructor or by create. A request through get() goes to provideInstance, where each provider
 * yields one value and the six values become the presenter's constructor arguments. newInstance
 * builds the same presenter from values passed in directly.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.modulesupport.mvp.contract.AllApplyRecordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The only state is the six final providers, so one factory can serve any number of get() calls.
 */
public final class AllApplyRecordPresenter_Factory implements Factory<AllApplyRecordPresenter> {
  private final Provider<AllApplyRecordContract.Model> modelProvider;

  private final Provider<AllApplyRecordContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The providers are stored as they are; resolving them is left to get(), so creating the factory
   * has no side effects on the dependencies.
   */
  public AllApplyRecordPresenter_Factory(Provider<AllApplyRecordContract.Model> modelProvider,
      Provider<AllApplyRecordContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Every call yields a separate presenter, because provideInstance always calls the constructor.
   */
  @Override
  public AllApplyRecordPresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Returns a new factory wrapping the same providers the constructor would take, in the same
   * order.
   */
  public static AllApplyRecordPresenter_Factory create(
      Provider<AllApplyRecordContract.Model> modelProvider,
      Provider<AllApplyRecordContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AllApplyRecordPresenter_Factory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * For callers that already hold the dependencies; the six values are forwarded unchanged and no
   * provider is touched.
   */
  public static AllApplyRecordPresenter newInstance(AllApplyRecordContract.Model model,
      AllApplyRecordContract.View rootView, RxErrorHandler handler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    return new AllApplyRecordPresenter(
        model, rootView, handler, application, imageLoader, appManager);
  }

  public static AllApplyRecordPresenter provideInstance(
      Provider<AllApplyRecordContract.Model> modelProvider,
      Provider<AllApplyRecordContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Resolution runs in argument order, model through appManager, one get() per provider; an
    // exception from any of them ends the call before construction.
    return new AllApplyRecordPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
