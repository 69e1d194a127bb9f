/*
 * Fills the four fields of an existing ShenghuobutiePresenter that its constructor does not set,
 * either from stored providers through injectMembers or from values passed straight to the static
 * inject methods. The static methods are the single place where the fields are written, and both
 * injectMembers and ShenghuobutiePresenter_Factory call them.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShenghuobutiePresenter_MembersInjector implements MembersInjector<ShenghuobutiePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ShenghuobutiePresenter_MembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Declared to return the MembersInjector interface, so callers see only injectMembers and not
   * this class.
   */
  public static MembersInjector<ShenghuobutiePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ShenghuobutiePresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(ShenghuobutiePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(ShenghuobutiePresenter instance,
      RxErrorHandler errorHandler) {
    // Assigns the field directly with no null check, so a null argument is stored as given; this
    // relies on mErrorHandler being reachable from this package.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(ShenghuobutiePresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(ShenghuobutiePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(ShenghuobutiePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
