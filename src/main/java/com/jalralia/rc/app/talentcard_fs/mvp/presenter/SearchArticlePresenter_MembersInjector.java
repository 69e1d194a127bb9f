/*
 * Fills SearchArticlePresenter's fields mErrorHandler, mApplication, mImageLoader and mAppManager.
 * It works in two ways: as an instance holding four providers whose injectMembers reads each
 * provider and sets every field, or through static setters that take ready values, which is how
 * SearchArticlePresenter_Factory uses it. The fields are assigned directly, so they have to stay
 * visible to this package.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchArticlePresenter_MembersInjector implements MembersInjector<SearchArticlePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SearchArticlePresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Only stores the providers; nothing is requested from them until injectMembers is called.
   */
  public static MembersInjector<SearchArticlePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new SearchArticlePresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(SearchArticlePresenter instance) {
    // Each call reads every provider again and overwrites all four fields, so injecting twice
    // replaces the earlier values.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(SearchArticlePresenter instance,
      RxErrorHandler errorHandler) {
    // A plain assignment: a null handler is stored as null without any check.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(SearchArticlePresenter instance, Application application) {
    // Stores the Application on the presenter exactly as it is passed in.
    instance.mApplication = application;
  }

  public static void injectImageLoader(SearchArticlePresenter instance, ImageLoader imageLoader) {
    // Same direct assignment for the image loader.
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(SearchArticlePresenter instance, AppManager appManager) {
    // Same direct assignment for the app manager.
    instance.mAppManager = appManager;
  }
}
