/*
 * Fills four fields of an existing VerificationCodeModifyPwdPresenter: error handler, application,
 * image loader and app manager. injectMembers reads each stored provider once and calls the
 * matching static setter. The same setters are also called directly by the presenter's factory.
 * They write the fields directly, so those fields must be visible within this package.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VerificationCodeModifyPwdPresenter_MembersInjector
    implements MembersInjector<VerificationCodeModifyPwdPresenter> {
  /**
   * One provider per injected field, kept in the order in which injectMembers applies them.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public VerificationCodeModifyPwdPresenter_MembersInjector(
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
   * Returns the MembersInjector interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<VerificationCodeModifyPwdPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new VerificationCodeModifyPwdPresenter_MembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(VerificationCodeModifyPwdPresenter instance) {
    // Each call reads fresh values from the providers and overwrites any fields set earlier.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(
      VerificationCodeModifyPwdPresenter instance, RxErrorHandler errorHandler) {
    // Plain field write with no null check, so a null value from the provider is stored as it is.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(
      VerificationCodeModifyPwdPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(
      VerificationCodeModifyPwdPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(
      VerificationCodeModifyPwdPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
