/*
 * Fills four fields of an existing CommonPolicyActivityPresenter: the RxErrorHandler, the
 * Application, the ImageLoader and the AppManager. It works in two ways: injectMembers resolves
 * the stored providers and assigns their values, while the static inject methods assign values the
 * caller supplies, as the presenter factory does right after construction. Every assignment is a
 * direct field write, so those fields must stay accessible from this package.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements Dagger's MembersInjector; it does not construct the presenter, it only completes one
 * that already exists.
 */
public final class CommonPolicyActivityPresenter_MembersInjector implements MembersInjector<CommonPolicyActivityPresenter> {
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CommonPolicyActivityPresenter_MembersInjector(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Declared to return the MembersInjector interface, so callers do not depend on this concrete
   * class.
   */
  public static MembersInjector<CommonPolicyActivityPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CommonPolicyActivityPresenter_MembersInjector(
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Each provider is resolved once per call in a fixed order; a second call overwrites all four
   * fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(CommonPolicyActivityPresenter instance) {
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectRxErrorHandler(CommonPolicyActivityPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // The handler is stored in mErrorHandler. If that field is renamed, this assignment must
    // follow it.
    instance.mErrorHandler = rxErrorHandler;
  }

  /**
   * A direct write with no null check; passing null leaves mApplication null.
   */
  public static void injectApplication(CommonPolicyActivityPresenter instance,
      Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(CommonPolicyActivityPresenter instance,
      ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  /**
   * Like the other inject methods, this one replaces any value already held in the field.
   */
  public static void injectAppManager(CommonPolicyActivityPresenter instance,
      AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
