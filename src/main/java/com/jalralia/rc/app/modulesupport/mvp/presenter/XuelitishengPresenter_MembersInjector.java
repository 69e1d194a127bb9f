/*
 * Writes four framework dependencies into an already constructed XuelitishengPresenter.
 * injectMembers pulls an RxErrorHandler, Application, ImageLoader and AppManager from its
 * providers and assigns them through public static setters. XuelitishengPresenter_Factory also
 * calls those setters directly, right after the constructor.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class XuelitishengPresenter_MembersInjector
    implements MembersInjector<XuelitishengPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public XuelitishengPresenter_MembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<XuelitishengPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new XuelitishengPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(XuelitishengPresenter instance) {
    // Sets the fields in a fixed order, each from its own provider.get() call. Whatever a provider
    // returns, null included, is assigned, and calling this again on the same instance overwrites
    // the earlier values.
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  public static void setErrorHandler(XuelitishengPresenter instance,
      RxErrorHandler errorHandler) {
    // The setter writes the field directly, so mErrorHandler must stay visible from this package.
    instance.mErrorHandler = errorHandler;
  }

  /**
   * Like the other setters, this writes the field directly with no checks, which lets
   * XuelitishengPresenter_Factory use it on a presenter it has just built.
   */
  public static void setApplication(XuelitishengPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void setImageLoader(XuelitishengPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void setAppManager(XuelitishengPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
