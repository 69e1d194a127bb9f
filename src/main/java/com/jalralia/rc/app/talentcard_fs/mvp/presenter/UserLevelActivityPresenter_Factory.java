/*
 * Creates UserLevelActivityPresenter objects through its six-argument constructor: model, view,
 * error handler, application, image loader and app manager. The factory instance stores providers
 * and builds a new presenter on each get() by way of provideInstance. create is the static way to
 * build the factory, and newInstance skips providers when the values are already at hand.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.UserLevelActivityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserLevelActivityPresenter_Factory
    implements Factory<UserLevelActivityPresenter> {
  /**
   * Providers are kept in constructor parameter order; the image loader sits between application
   * and app manager, unlike the five-argument list for UploadIdCardPresenter.
   */
  private final Provider<UserLevelActivityContract.Model> modelProvider;

  private final Provider<UserLevelActivityContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public UserLevelActivityPresenter_Factory(
      Provider<UserLevelActivityContract.Model> modelProvider,
      Provider<UserLevelActivityContract.View> viewProvider,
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

  @Override
  public UserLevelActivityPresenter get() {
    // Passes the stored providers through unchanged; provideInstance is where they are read.
    return provideInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static UserLevelActivityPresenter_Factory create(
      Provider<UserLevelActivityContract.Model> modelProvider,
      Provider<UserLevelActivityContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The factory holds the providers for its whole life, and each later get() reads them again.
    return new UserLevelActivityPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static UserLevelActivityPresenter newInstance(
      UserLevelActivityContract.Model model,
      UserLevelActivityContract.View rootView,
      RxErrorHandler handler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    // Arguments go to the constructor by position, so reordering that constructor means updating
    // this call and provideInstance together.
    return new UserLevelActivityPresenter(
        model, rootView, handler, application, imageLoader, appManager);
  }

  public static UserLevelActivityPresenter provideInstance(
      Provider<UserLevelActivityContract.Model> modelProvider,
      Provider<UserLevelActivityContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Reads each of the six providers once per call, and new always gives a separate presenter, so
    // every get() returns a distinct object.
    return new UserLevelActivityPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
