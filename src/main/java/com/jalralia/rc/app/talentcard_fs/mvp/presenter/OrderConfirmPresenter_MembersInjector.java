/*
 * Fills four fields of an existing OrderConfirmPresenter: mErrorHandler, mApplication,
 * mImageLoader and mAppManager. injectMembers pulls one value from each stored provider and routes
 * it through the matching static inject method. OrderConfirmPresenter_Factory also calls those
 * static methods directly right after it constructs a presenter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderConfirmPresenter_MembersInjector implements MembersInjector<OrderConfirmPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers unresolved; their values are fetched only when injectMembers runs.
   */
  public OrderConfirmPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<OrderConfirmPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new OrderConfirmPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Each call queries all four providers again and overwrites the fields. Injecting the same
   * presenter twice therefore replaces the earlier values with whatever the providers return now.
   */
  @Override
  public void injectMembers(OrderConfirmPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Writes straight into the field with no check on the argument, so a null handler leaves the
   * field null. These static setters let a caller inject one value without going through a
   * provider.
   */
  public static void injectErrorHandler(OrderConfirmPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(OrderConfirmPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(OrderConfirmPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(OrderConfirmPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
