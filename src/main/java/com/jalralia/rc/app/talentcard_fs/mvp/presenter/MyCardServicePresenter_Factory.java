/*
 * Dagger Factory for MyCardServicePresenter, fed by six providers for the contract model and view,
 * error handler, Application, ImageLoader and AppManager. get() hands them to provideInstance,
 * which reads each one and calls the presenter's constructor. newInstance builds from values
 * already fetched, and create makes the factory. The factory holds no presenter, so each get()
 * constructs a new one.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyCardServiceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyCardServicePresenter_Factory implements Factory<MyCardServicePresenter> {
  /**
   * Kept as providers so nothing is fetched until a presenter is requested.
   */
  private final Provider<MyCardServiceContract.Model> modelProvider;

  private final Provider<MyCardServiceContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MyCardServicePresenter_Factory(Provider<MyCardServiceContract.Model> modelProvider,
      Provider<MyCardServiceContract.View> viewProvider,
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
  public MyCardServicePresenter get() {
    // Same route as static callers, keeping the two ways of construction identical.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static MyCardServicePresenter_Factory create(
      Provider<MyCardServiceContract.Model> modelProvider,
      Provider<MyCardServiceContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Only wraps the providers; cheap to call.
    return new MyCardServicePresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static MyCardServicePresenter newInstance(MyCardServiceContract.Model model,
      MyCardServiceContract.View rootView, RxErrorHandler errorHandler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    // For callers that already hold the six values; they pass straight into the constructor in its
    // declared order.
    return new MyCardServicePresenter(model, rootView, errorHandler, application, imageLoader, appManager);
  }

  public static MyCardServicePresenter provideInstance(
      Provider<MyCardServiceContract.Model> modelProvider,
      Provider<MyCardServiceContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Reads each provider once, model first and app manager last, so two get() calls read every
    // provider twice; a null provider field would throw here rather than at factory creation.
    return new MyCardServicePresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
