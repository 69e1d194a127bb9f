/*
 * Dagger factory that turns six Provider instances into a SettleDownOnePresenter. The constructor
 * and create only store the providers, and nothing is resolved until get(). Each get() calls every
 * provider once and passes the results in the presenter constructor's order: model, view, error
 * handler, application, image loader, app manager. Whether two presenters share a dependency
 * therefore depends on how each passed provider is scoped, not on this class.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.modulesupport.mvp.contract.SettleDownOneContract;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new presenter with all six dependencies on every get().
 */
public final class SettleDownOnePresenter_Factory implements Factory<SettleDownOnePresenter> {
  /**
   * Each provider field is final and assigned once in the constructor; none is called there, so
   * building the factory never touches the dependencies themselves.
   */
  private final Provider<SettleDownOneContract.Model> modelProvider;

  private final Provider<SettleDownOneContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SettleDownOnePresenter_Factory(Provider<SettleDownOneContract.Model> modelProvider, Provider<SettleDownOneContract.View> viewProvider,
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
  public SettleDownOnePresenter get() {
    // Keep this argument order aligned with the presenter constructor whenever a dependency is
    // added, removed or moved, because the values are matched by position.
    return new SettleDownOnePresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static SettleDownOnePresenter_Factory create(Provider<SettleDownOneContract.Model> modelProvider,
      Provider<SettleDownOneContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Static counterpart of the constructor with the same argument order; it only wraps the
    // providers and resolves nothing.
    return new SettleDownOnePresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
