/*
 * Produces FlowRedBagPresenter objects through Dagger's Factory interface from six providers: the
 * red-bag contract model and view, the RxErrorHandler, the Application, the ImageLoader and the
 * AppManager. get() hands its providers to the static provideInstance, which resolves each one and
 * calls the presenter constructor. create() offers a static way to build the factory.
 * newInstance() builds a presenter straight from resolved values.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.FlowRedBagContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FlowRedBagPresenter_Factory implements Factory<FlowRedBagPresenter> {
  /**
   * The six providers are final and read only during provideInstance, so each presenter is built
   * from values taken at request time.
   */
  private final Provider<FlowRedBagContract.Model> modelProvider;

  private final Provider<FlowRedBagContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps each provider as passed; there is no null check, so a null provider surfaces only when
   * get() dereferences it.
   */
  public FlowRedBagPresenter_Factory(
      Provider<FlowRedBagContract.Model> modelProvider,
      Provider<FlowRedBagContract.View> viewProvider,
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
   * Every call yields a newly constructed presenter; this factory stores none of them.
   */
  @Override
  public FlowRedBagPresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static FlowRedBagPresenter_Factory create(
      Provider<FlowRedBagContract.Model> modelProvider,
      Provider<FlowRedBagContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new FlowRedBagPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Arguments keep the constructor's order, model and view first, then handler, application, image
   * loader and app manager.
   */
  public static FlowRedBagPresenter newInstance(
      FlowRedBagContract.Model model,
      FlowRedBagContract.View rootView,
      RxErrorHandler handler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new FlowRedBagPresenter(model, rootView, handler, application, imageLoader, appManager);
  }

  public static FlowRedBagPresenter provideInstance(
      Provider<FlowRedBagContract.Model> modelProvider,
      Provider<FlowRedBagContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Providers are resolved left to right, so if the model or view provider throws, the remaining
    // providers are never called.
    return new FlowRedBagPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
