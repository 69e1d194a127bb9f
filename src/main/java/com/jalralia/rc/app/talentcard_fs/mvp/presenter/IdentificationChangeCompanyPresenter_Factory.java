/*
 * Dagger factory for IdentificationChangeCompanyPresenter. It keeps six providers matching that
 * presenter's constructor, ImageLoader included. get() routes through provideInstance, which
 * resolves each provider and invokes the constructor, and newInstance builds from values that are
 * already resolved. The factory holds no presenter between calls.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationChangeCompanyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IdentificationChangeCompanyPresenter_Factory implements Factory<IdentificationChangeCompanyPresenter> {
  private final Provider<IdentificationChangeCompanyContract.Model> modelProvider;

  private final Provider<IdentificationChangeCompanyContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Sits between the application and app manager providers, the position its value takes in the
   * constructor call below.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public IdentificationChangeCompanyPresenter_Factory(
      Provider<IdentificationChangeCompanyContract.Model> modelProvider,
      Provider<IdentificationChangeCompanyContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Assignments only; no provider is resolved until a presenter is requested.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public IdentificationChangeCompanyPresenter get() {
    // Each call yields a freshly constructed presenter with freshly resolved dependencies.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Static creator for the factory. The provider order must stay aligned with the presenter
   * constructor's parameter order, or values would land in the wrong arguments only where their
   * types happen to coincide.
   */
  public static IdentificationChangeCompanyPresenter_Factory create(
      Provider<IdentificationChangeCompanyContract.Model> modelProvider,
      Provider<IdentificationChangeCompanyContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new IdentificationChangeCompanyPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Takes the model, view, handler, application, image loader and app manager as ready values and
   * passes them straight to the constructor.
   */
  public static IdentificationChangeCompanyPresenter newInstance(
      IdentificationChangeCompanyContract.Model model,
      IdentificationChangeCompanyContract.View rootView, RxErrorHandler handler,
      Application application, ImageLoader imageLoader, AppManager appManager) {
    return new IdentificationChangeCompanyPresenter(model, rootView, handler, application, imageLoader, appManager);
  }

  public static IdentificationChangeCompanyPresenter provideInstance(
      Provider<IdentificationChangeCompanyContract.Model> modelProvider,
      Provider<IdentificationChangeCompanyContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Resolves the six providers in constructor order: model, view, error handler, application,
    // image loader, app manager.
    return new IdentificationChangeCompanyPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
