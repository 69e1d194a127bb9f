/*
 * Dagger Factory that supplies MyCarPresenter instances from six providers. get() passes the
 * provider set to provideInstance, which resolves each provider and calls the presenter's
 * six-argument constructor. create builds the factory, and newInstance constructs directly from
 * ready values. Every get() creates a new presenter, since the factory keeps no instance.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyCarContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyCarPresenter_Factory implements Factory<MyCarPresenter> {
  /**
   * Final provider fields fixed at construction; a dependency is only obtained when get() runs.
   */
  private final Provider<MyCarContract.Model> modelProvider;

  private final Provider<MyCarContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Takes the providers as handed in, with no null checks, so a missing one only throws when get()
   * runs.
   */
  public MyCarPresenter_Factory(Provider<MyCarContract.Model> modelProvider,
      Provider<MyCarContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MyCarPresenter get() {
    // Delegates so the factory and static callers share one construction path.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static MyCarPresenter_Factory create(Provider<MyCarContract.Model> modelProvider,
      Provider<MyCarContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Records providers only; no dependency is fetched yet.
    return new MyCarPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static MyCarPresenter newInstance(MyCarContract.Model model, MyCarContract.View rootView,
      RxErrorHandler errorHandler, Application application, ImageLoader imageLoader,
      AppManager appManager) {
    // Arguments go to the constructor in the order model, view, error handler, application, image
    // loader, app manager.
    return new MyCarPresenter(model, rootView, errorHandler, application, imageLoader, appManager);
  }

  public static MyCarPresenter provideInstance(Provider<MyCarContract.Model> modelProvider,
      Provider<MyCarContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // One get() per provider per presenter; the constructor's parameter order must keep matching
    // this call.
    return new MyCarPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
