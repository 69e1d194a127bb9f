/*
 * Supplies FlowRateFragmentPresenter objects under Dagger's Factory interface from six providers:
 * the fragment contract's model and view, the RxErrorHandler, the Application, the ImageLoader and
 * the AppManager. get() forwards the stored providers to the static provideInstance, which reads
 * each provider once and calls the presenter constructor. create() is a static form of the
 * constructor. newInstance() accepts ready values instead of providers.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.FlowRateFragmentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FlowRateFragmentPresenter_Factory implements Factory<FlowRateFragmentPresenter> {
  /**
   * Providers are held unresolved in final fields; nothing is read from them until a presenter is
   * requested.
   */
  private final Provider<FlowRateFragmentContract.Model> modelProvider;

  private final Provider<FlowRateFragmentContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Assigns the six providers as passed, with no null checks, so a missing provider only fails
   * when get() reaches it.
   */
  public FlowRateFragmentPresenter_Factory(
      Provider<FlowRateFragmentContract.Model> modelProvider,
      Provider<FlowRateFragmentContract.View> viewProvider,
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
   * Delegates to provideInstance and returns a presenter built on that call; repeated calls give
   * separate instances because nothing is cached here.
   */
  @Override
  public FlowRateFragmentPresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static FlowRateFragmentPresenter_Factory create(
      Provider<FlowRateFragmentContract.Model> modelProvider,
      Provider<FlowRateFragmentContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new FlowRateFragmentPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * The six values are passed through unchanged and in constructor order, from model to app
   * manager.
   */
  public static FlowRateFragmentPresenter newInstance(
      FlowRateFragmentContract.Model model,
      FlowRateFragmentContract.View rootView,
      RxErrorHandler handler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new FlowRateFragmentPresenter(
        model, rootView, handler, application, imageLoader, appManager);
  }

  public static FlowRateFragmentPresenter provideInstance(
      Provider<FlowRateFragmentContract.Model> modelProvider,
      Provider<FlowRateFragmentContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Each provider is read exactly once per presenter, in parameter order, so a throwing provider
    // stops construction before the later providers are read.
    return new FlowRateFragmentPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
