/*
 * Produces CustomerServicePresenter instances on request from a fixed set of six providers, one
 * for each value the presenter constructor takes. The factory is obtained with create, which only
 * stores the providers. Each get then goes through provideInstance, where every provider is
 * resolved once and the results are passed on in constructor order. newInstance accepts ready
 * values and skips the providers. Since no instance is kept, two get calls yield two presenters.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CustomerServiceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CustomerServicePresenter_Factory implements Factory<CustomerServicePresenter> {
  /**
   * These fields are final and set once. Their order mirrors the argument lists of the
   * constructor, create, newInstance and provideInstance, so changing one list means changing all
   * four.
   */
  private final Provider<CustomerServiceContract.Model> modelProvider;

  private final Provider<CustomerServiceContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CustomerServicePresenter_Factory(
      Provider<CustomerServiceContract.Model> modelProvider,
      Provider<CustomerServiceContract.View> viewProvider,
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
   * Thin wrapper over provideInstance with this factory's stored providers.
   */
  @Override
  public CustomerServicePresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static CustomerServicePresenter_Factory create(
      Provider<CustomerServiceContract.Model> modelProvider,
      Provider<CustomerServiceContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CustomerServicePresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Useful when the six values are already at hand; they reach the constructor as given.
   */
  public static CustomerServicePresenter newInstance(
      CustomerServiceContract.Model model,
      CustomerServiceContract.View view,
      RxErrorHandler errorHandler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new CustomerServicePresenter(
        model, view, errorHandler, application, imageLoader, appManager);
  }

  public static CustomerServicePresenter provideInstance(
      Provider<CustomerServiceContract.Model> modelProvider,
      Provider<CustomerServiceContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Arguments are evaluated left to right, so the model lookup precedes the view lookup, and so
    // on to the app manager. A throwing provider aborts construction.
    return new CustomerServicePresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
