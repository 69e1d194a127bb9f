/*
 * Dagger factory for UpdataCustomerServicePresenter that mirrors the other presenter factories
 * here. It holds six providers: model, view, error handler, application, image loader and app
 * manager. create returns a factory wrapping them, and get forwards to provideInstance, which
 * calls each provider once and passes the values to the presenter constructor in that order.
 * newInstance builds a presenter from ready-made values. Since only providers are stored, every
 * get() call yields a separate presenter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.UpdataCustomerServiceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UpdataCustomerServicePresenter_Factory implements Factory<UpdataCustomerServicePresenter> {
  private final Provider<UpdataCustomerServiceContract.Model> modelProvider;

  private final Provider<UpdataCustomerServiceContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the six providers untouched, so creating the factory triggers no dependency lookups.
   */
  public UpdataCustomerServicePresenter_Factory(
      Provider<UpdataCustomerServiceContract.Model> modelProvider,
      Provider<UpdataCustomerServiceContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public UpdataCustomerServicePresenter get() {
    // A new presenter each time, because provideInstance keeps no reference to what it builds.
    return provideInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static UpdataCustomerServicePresenter_Factory create(
      Provider<UpdataCustomerServiceContract.Model> modelProvider,
      Provider<UpdataCustomerServiceContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Performs no null or consistency checks; a faulty provider shows up only when get() calls it.
    return new UpdataCustomerServicePresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Lets callers skip the provider layer when they already have every dependency.
   */
  public static UpdataCustomerServicePresenter newInstance(UpdataCustomerServiceContract.Model model,
      UpdataCustomerServiceContract.View rootView, RxErrorHandler handler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    return new UpdataCustomerServicePresenter(model, rootView, handler, application, imageLoader, appManager);
  }

  public static UpdataCustomerServicePresenter provideInstance(
      Provider<UpdataCustomerServiceContract.Model> modelProvider,
      Provider<UpdataCustomerServiceContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Each provider's get() runs once per presenter, in constructor order. Any reuse of the model
    // or view across presenters depends on how those providers are scoped.
    return new UpdataCustomerServicePresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
