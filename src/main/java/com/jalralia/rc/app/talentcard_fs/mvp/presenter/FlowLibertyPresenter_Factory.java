/*
 * Creates FlowLibertyPresenter objects through Dagger's Factory interface from providers for the
 * contract model and view, the RxErrorHandler, the Application, the ImageLoader and the
 * AppManager. get() passes the stored providers to provideInstance, which resolves each one in
 * turn and calls the presenter's six-argument constructor. The static create() wraps the
 * constructor. newInstance() builds a presenter directly from values that are already resolved.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.FlowLibertyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FlowLibertyPresenter_Factory implements Factory<FlowLibertyPresenter> {
  /**
   * Each provider is kept as a final field and only resolved inside provideInstance, so resolution
   * happens per presenter built, not once at factory creation.
   */
  private final Provider<FlowLibertyContract.Model> modelProvider;

  private final Provider<FlowLibertyContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without checking them; a null provider fails only when get() calls it.
   */
  public FlowLibertyPresenter_Factory(
      Provider<FlowLibertyContract.Model> modelProvider,
      Provider<FlowLibertyContract.View> viewProvider,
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
   * Each call goes through provideInstance and returns a newly constructed presenter; the factory
   * keeps no reference to it.
   */
  @Override
  public FlowLibertyPresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static FlowLibertyPresenter_Factory create(
      Provider<FlowLibertyContract.Model> modelProvider,
      Provider<FlowLibertyContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new FlowLibertyPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Values are forwarded in the constructor's own order: model, view, handler, application, image
   * loader, app manager.
   */
  public static FlowLibertyPresenter newInstance(
      FlowLibertyContract.Model model,
      FlowLibertyContract.View rootView,
      RxErrorHandler handler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new FlowLibertyPresenter(model, rootView, handler, application, imageLoader, appManager);
  }

  public static FlowLibertyPresenter provideInstance(
      Provider<FlowLibertyContract.Model> modelProvider,
      Provider<FlowLibertyContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Provider values are fetched left to right, model first and app manager last, so an exception
    // from one provider stops the later ones from being asked.
    return new FlowLibertyPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
