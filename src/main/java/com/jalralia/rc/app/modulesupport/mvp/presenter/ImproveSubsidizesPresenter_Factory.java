/*
 * Creates ImproveSubsidizesPresenter objects for Dagger from six providers: the model, view, error
 * handler, Application, image loader and AppManager. create wraps the providers, and get passes
 * them to provideInstance, which takes one value from each and invokes the presenter's
 * constructor. newInstance builds the presenter from values the caller already has. The parameter
 * order mirrors that constructor and must stay aligned with it.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.modulesupport.mvp.contract.ImproveSubsidizesContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ImproveSubsidizesPresenter_Factory implements Factory<ImproveSubsidizesPresenter> {
  /**
   * The providers are stored as they are, so no dependency is resolved while the factory is being
   * built.
   */
  private final Provider<ImproveSubsidizesContract.Model> modelProvider;

  private final Provider<ImproveSubsidizesContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ImproveSubsidizesPresenter_Factory(
      Provider<ImproveSubsidizesContract.Model> modelProvider,
      Provider<ImproveSubsidizesContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * A fresh presenter comes back on every call; whether its arguments are reused depends on how
   * each provider is scoped.
   */
  @Override
  public ImproveSubsidizesPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Static way to build the factory, with the same parameter order as the constructor.
   */
  public static ImproveSubsidizesPresenter_Factory create(
      Provider<ImproveSubsidizesContract.Model> modelProvider,
      Provider<ImproveSubsidizesContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ImproveSubsidizesPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Lets a caller that already has the six dependencies build the presenter without any providers.
   */
  public static ImproveSubsidizesPresenter newInstance(ImproveSubsidizesContract.Model model,
      ImproveSubsidizesContract.View view, RxErrorHandler errorHandler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    return new ImproveSubsidizesPresenter(model, view, errorHandler, application, imageLoader, appManager);
  }

  /**
   * Arguments are evaluated left to right, so the model provider is resolved first, and an
   * exception from any provider means no presenter is created.
   */
  public static ImproveSubsidizesPresenter provideInstance(
      Provider<ImproveSubsidizesContract.Model> modelProvider,
      Provider<ImproveSubsidizesContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ImproveSubsidizesPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
