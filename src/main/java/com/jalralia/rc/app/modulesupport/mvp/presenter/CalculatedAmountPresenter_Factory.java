/*
 * Produces CalculatedAmountPresenter instances for Dagger from six providers: the
 * CalculatedAmountContract model and view, an RxErrorHandler, the Application, an ImageLoader and
 * an AppManager. Both the constructor and create just hold on to the providers. When get() is
 * called, provideInstance pulls one value from each provider and passes all six to the presenter
 * constructor. newInstance takes the six values directly for code that has already resolved them.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.modulesupport.mvp.contract.CalculatedAmountContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fulfils Dagger's Factory for the presenter through get(); the class is final and its fields
 * never change after construction.
 */
public final class CalculatedAmountPresenter_Factory implements Factory<CalculatedAmountPresenter> {
  private final Provider<CalculatedAmountContract.Model> modelProvider;

  private final Provider<CalculatedAmountContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeping the providers rather than their values means each later get() can receive whatever the
   * providers supply at that moment.
   */
  public CalculatedAmountPresenter_Factory(Provider<CalculatedAmountContract.Model> modelProvider,
      Provider<CalculatedAmountContract.View> viewProvider,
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
   * Forwards all six stored providers to provideInstance and returns its result; no instance is
   * cached between calls.
   */
  @Override
  public CalculatedAmountPresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Static factory method that mirrors the constructor argument for argument; each call allocates
   * a new factory.
   */
  public static CalculatedAmountPresenter_Factory create(
      Provider<CalculatedAmountContract.Model> modelProvider,
      Provider<CalculatedAmountContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CalculatedAmountPresenter_Factory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Resolved values are passed through in constructor order; no provider is called and no argument
   * is validated here.
   */
  public static CalculatedAmountPresenter newInstance(CalculatedAmountContract.Model model,
      CalculatedAmountContract.View rootView, RxErrorHandler handler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    return new CalculatedAmountPresenter(
        model, rootView, handler, application, imageLoader, appManager);
  }

  public static CalculatedAmountPresenter provideInstance(
      Provider<CalculatedAmountContract.Model> modelProvider,
      Provider<CalculatedAmountContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Each provider's get() runs once, in the same order as the constructor parameters; a failure
    // part-way leaves no presenter behind.
    return new CalculatedAmountPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
