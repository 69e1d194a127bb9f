/*
 * Builds ChangePhonePresenter objects for the dependency graph from six providers, one per
 * constructor argument: model, view, error handler, application, image loader and app manager.
 * get() resolves each provider when called and passes the values, in that order, to a new
 * presenter, matching the constructor in ChangePhonePresenter. create makes a factory from
 * providers, and newInstance constructs directly from values.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ChangePhoneContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangePhonePresenter_Factory implements Factory<ChangePhonePresenter> {
  /**
   * Providers are held so resolution waits until get(); the fields never change after
   * construction.
   */
  private final Provider<ChangePhoneContract.Model> modelProvider;

  private final Provider<ChangePhoneContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ChangePhonePresenter_Factory(Provider<ChangePhoneContract.Model> modelProvider,
      Provider<ChangePhoneContract.View> viewProvider,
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
  public ChangePhonePresenter get() {
    // Goes through provideInstance so both creation paths build the presenter identically.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static ChangePhonePresenter_Factory create(
      Provider<ChangePhoneContract.Model> modelProvider,
      Provider<ChangePhoneContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Only wraps the providers; no presenter is built until get() is called on the result.
    return new ChangePhonePresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static ChangePhonePresenter newInstance(ChangePhoneContract.Model model,
      ChangePhoneContract.View rootView, RxErrorHandler errorHandler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    // Skips providers entirely; the caller must supply the values in constructor order.
    return new ChangePhonePresenter(model, rootView, errorHandler, application, imageLoader, appManager);
  }

  public static ChangePhonePresenter provideInstance(
      Provider<ChangePhoneContract.Model> modelProvider,
      Provider<ChangePhoneContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // One get() per provider per call, in the parameter order of the presenter's constructor, so
    // the presenter receives the model and view first and the app manager last.
    return new ChangePhonePresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
