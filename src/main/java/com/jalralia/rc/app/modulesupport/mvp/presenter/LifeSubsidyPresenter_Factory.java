/*
 * Supplies LifeSubsidyPresenter objects by resolving six providers inline in get() and passing the
 * results, in order, to the presenter's constructor. The LifeSubsidyContract model and view come
 * first, then the error handler, application, image loader and app manager.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.modulesupport.mvp.contract.LifeSubsidyContract;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new presenter with all six dependencies on every get().
 */
public final class LifeSubsidyPresenter_Factory implements Factory<LifeSubsidyPresenter> {
  /**
   * Providers are held rather than resolved values, so a lookup happens on each get() and not when
   * the factory is built.
   */
  private final Provider<LifeSubsidyContract.Model> modelProvider;

  private final Provider<LifeSubsidyContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public LifeSubsidyPresenter_Factory(Provider<LifeSubsidyContract.Model> modelProvider, Provider<LifeSubsidyContract.View> viewProvider,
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
  public LifeSubsidyPresenter get() {
    // Arguments are evaluated left to right. The model provider runs first, and a throw from any
    // provider stops the rest and leaves no presenter.
    return new LifeSubsidyPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static LifeSubsidyPresenter_Factory create(Provider<LifeSubsidyContract.Model> modelProvider,
      Provider<LifeSubsidyContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Only stores the providers, like the public constructor, so a failing provider is noticed on
    // the first get() and not here.
    return new LifeSubsidyPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
