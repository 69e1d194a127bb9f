/*
 * Supplies EnterLibertyPresenter instances, whose @Inject constructor takes the model, view,
 * RxErrorHandler, Application, ImageLoader and AppManager in that order. The factory stores one
 * provider per parameter. get hands them to provideInstance, which resolves each one and calls the
 * constructor, while newInstance calls the constructor with values already in hand. Despite the
 * presenter's @ActivityScope annotation, nothing here caches the result, so each get yields a
 * separate presenter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.EnterLibertyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EnterLibertyPresenter_Factory implements Factory<EnterLibertyPresenter> {
  /**
   * Providers are stored as given and not resolved until a presenter is requested.
   */
  private final Provider<EnterLibertyContract.Model> modelProvider;

  private final Provider<EnterLibertyContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Assigns the six providers to final fields without validation, so a null provider surfaces only
   * when get is called.
   */
  public EnterLibertyPresenter_Factory(
      Provider<EnterLibertyContract.Model> modelProvider,
      Provider<EnterLibertyContract.View> viewProvider,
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
   * Every call resolves all six providers and returns a new presenter.
   */
  @Override
  public EnterLibertyPresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Same as calling the constructor, offered as a static entry point.
   */
  public static EnterLibertyPresenter_Factory create(
      Provider<EnterLibertyContract.Model> modelProvider,
      Provider<EnterLibertyContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new EnterLibertyPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Takes resolved values, so the caller controls whether they are shared with other presenters.
   */
  public static EnterLibertyPresenter newInstance(
      EnterLibertyContract.Model model,
      EnterLibertyContract.View view,
      RxErrorHandler errorHandler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new EnterLibertyPresenter(
        model, view, errorHandler, application, imageLoader, appManager);
  }

  public static EnterLibertyPresenter provideInstance(
      Provider<EnterLibertyContract.Model> modelProvider,
      Provider<EnterLibertyContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Lookups run in argument order, model first and app manager last. If one throws, no presenter
    // is built.
    return new EnterLibertyPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
