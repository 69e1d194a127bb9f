/*
 * Builds CommonPolicyActivityPresenter objects for Dagger in two stages. The presenter constructor
 * receives only the CommonPolicyActivityContract model and view. The RxErrorHandler, Application,
 * ImageLoader and AppManager are then written into its fields by the static methods of
 * CommonPolicyActivityPresenter_MembersInjector. get() runs both stages through provideInstance,
 * while newInstance runs only the first.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.modulesupport.mvp.contract.CommonPolicyActivityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Meets Dagger's Factory contract through get(); the six providers are stored even though only two
 * of them feed the constructor.
 */
public final class CommonPolicyActivityPresenter_Factory implements Factory<CommonPolicyActivityPresenter> {
  private final Provider<CommonPolicyActivityContract.Model> modelProvider;

  private final Provider<CommonPolicyActivityContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps all six providers unresolved; the last four are only needed after the presenter has been
   * constructed.
   */
  public CommonPolicyActivityPresenter_Factory(
      Provider<CommonPolicyActivityContract.Model> modelProvider,
      Provider<CommonPolicyActivityContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Returns a presenter whose four injected fields have already been assigned, because
   * provideInstance completes both stages before returning.
   */
  @Override
  public CommonPolicyActivityPresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Static equivalent of the constructor, with the same six providers in the same order.
   */
  public static CommonPolicyActivityPresenter_Factory create(
      Provider<CommonPolicyActivityContract.Model> modelProvider,
      Provider<CommonPolicyActivityContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CommonPolicyActivityPresenter_Factory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Takes only the model and view, matching the constructor, so the returned presenter has its
   * error handler, application, image loader and app manager fields unassigned; a caller using it
   * must set them, for example through
   * CommonPolicyActivityPresenter_MembersInjector.injectMembers.
   */
  public static CommonPolicyActivityPresenter newInstance(
      CommonPolicyActivityContract.Model model, CommonPolicyActivityContract.View rootView) {
    return new CommonPolicyActivityPresenter(model, rootView);
  }

  public static CommonPolicyActivityPresenter provideInstance(
      Provider<CommonPolicyActivityContract.Model> modelProvider,
      Provider<CommonPolicyActivityContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Model and view are resolved first and given to the constructor; the other four fields are
    // not assigned yet at this point, so the constructor cannot rely on them.
    CommonPolicyActivityPresenter instance =
        new CommonPolicyActivityPresenter(modelProvider.get(), viewProvider.get());
    // The four field writes follow the same order as injectMembers: error handler, application,
    // image loader, app manager, each provider being resolved once.
    CommonPolicyActivityPresenter_MembersInjector.injectRxErrorHandler(
        instance, rxErrorHandlerProvider.get());
    CommonPolicyActivityPresenter_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    CommonPolicyActivityPresenter_MembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    CommonPolicyActivityPresenter_MembersInjector.injectAppManager(
        instance, appManagerProvider.get());
    // The instance is returned only after all four fields have been assigned.
    return instance;
  }
}
