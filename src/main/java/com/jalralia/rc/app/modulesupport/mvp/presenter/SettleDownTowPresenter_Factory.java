/*
 * Dagger factory that builds SettleDownTowPresenter from six stored providers. Construction,
 * through the constructor or create, only keeps the providers. get() asks each of them for a value
 * every time it runs and forwards them by position: model, view, error handler, application, image
 * loader, app manager. Sharing of an instance between presenters comes from the scoping of the
 * supplied providers, not from this factory.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.modulesupport.mvp.contract.SettleDownTowContract;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new presenter with all six dependencies on every get().
 */
public final class SettleDownTowPresenter_Factory implements Factory<SettleDownTowPresenter> {
  /**
   * The providers are final and set once; they are read only inside get(), so the factory can be
   * created before any dependency is available.
   */
  private final Provider<SettleDownTowContract.Model> modelProvider;

  private final Provider<SettleDownTowContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SettleDownTowPresenter_Factory(Provider<SettleDownTowContract.Model> modelProvider, Provider<SettleDownTowContract.View> viewProvider,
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
  public SettleDownTowPresenter get() {
    // The positional order here must follow the presenter constructor exactly; a new or moved
    // dependency needs the same change in the fields, the constructor and create.
    return new SettleDownTowPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static SettleDownTowPresenter_Factory create(Provider<SettleDownTowContract.Model> modelProvider,
      Provider<SettleDownTowContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Same effect as the constructor, with the same parameter order.
    return new SettleDownTowPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
