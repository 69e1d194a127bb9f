/*
 * Supplies JinshengPresenter objects by drawing one value from each of six providers. The
 * ShenghuobutieContract model and view go into the presenter's constructor. The error handler,
 * application, image loader and app manager are written into its fields once it exists. Either
 * create or the constructor stores the providers, and every get() repeats the whole lookup.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.modulesupport.mvp.contract.ShenghuobutieContract;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter from model and view, then sets its four injected fields.
 */
public final class JinshengPresenter_Factory implements Factory<JinshengPresenter> {
  /**
   * Providers are stored instead of their values, so nothing is resolved when the factory is built
   * and every get() asks each provider again.
   */
  private final Provider<ShenghuobutieContract.Model> modelProvider;

  private final Provider<ShenghuobutieContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public JinshengPresenter_Factory(Provider<ShenghuobutieContract.Model> modelProvider, Provider<ShenghuobutieContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public JinshengPresenter get() {
    // The constructor runs before the four assignments below, so code inside it cannot see these
    // injected values yet.
    JinshengPresenter instance = new JinshengPresenter(modelProvider.get(), viewProvider.get());
    // Direct assignment needs these fields to be visible from this class. No null check is made,
    // so a null from a provider lands in the field as is. If a provider throws, the partly filled
    // presenter is dropped.
    instance.mErrorHandler = errorHandlerProvider.get();
    instance.mApplication = applicationProvider.get();
    instance.mImageLoader = imageLoaderProvider.get();
    instance.mAppManager = appManagerProvider.get();
    return instance;
  }

  public static JinshengPresenter_Factory create(Provider<ShenghuobutieContract.Model> modelProvider,
      Provider<ShenghuobutieContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Calls no provider, so a failing provider only shows up on the first get().
    return new JinshengPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
