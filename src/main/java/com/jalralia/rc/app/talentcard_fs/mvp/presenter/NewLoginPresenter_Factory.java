/*
 * Creates NewLoginPresenter objects for Dagger from six providers: model, view, RxErrorHandler,
 * Application, ImageLoader and AppManager. The instance method get() and the static
 * provideInstance share one path that resolves each provider once per call and passes the values
 * positionally to the presenter constructor. create wraps providers without resolving them, and
 * newNewLoginPresenter builds from values the caller already holds.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.NewLoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Carries no state beyond the six providers, so it can be called repeatedly.
 */
public final class NewLoginPresenter_Factory implements Factory<NewLoginPresenter> {
  private final Provider<NewLoginContract.Model> modelProvider;

  private final Provider<NewLoginContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * ImageLoader is among the dependencies here, so this presenter's constructor takes six
   * arguments.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public NewLoginPresenter_Factory(Provider<NewLoginContract.Model> modelProvider,
      Provider<NewLoginContract.View> viewProvider,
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
  public NewLoginPresenter get() {
    // Each call resolves all six providers again, so none of their values is cached here.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static NewLoginPresenter provideInstance(Provider<NewLoginContract.Model> modelProvider,
      Provider<NewLoginContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Every parameter type is distinct, so a misordered argument list fails to compile rather than
    // passing the wrong object.
    return new NewLoginPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static NewLoginPresenter_Factory create(Provider<NewLoginContract.Model> modelProvider,
      Provider<NewLoginContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Resolves nothing; values are fetched only when get() is called.
    return new NewLoginPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /** Proxies {@link NewLoginPresenter#NewLoginPresenter(NewLoginContract.Model, NewLoginContract.View, RxErrorHandler, Application, ImageLoader, AppManager)}. */
  public static NewLoginPresenter newNewLoginPresenter(NewLoginContract.Model model,
      NewLoginContract.View rootView, RxErrorHandler errorHandler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    // No provider lookup: the six arguments go straight to the constructor.
    return new NewLoginPresenter(model, rootView, errorHandler, application, imageLoader, appManager);
  }
}
