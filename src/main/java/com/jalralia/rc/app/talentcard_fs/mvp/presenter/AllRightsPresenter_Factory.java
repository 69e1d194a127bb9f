/*
 * Gives Dagger a way to create AllRightsPresenter instances. The six final Provider fields mirror
 * the presenter's constructor parameters in order: model, view, error handler, application, image
 * loader and app manager. Calling get() routes through provideInstance, which draws one value from
 * each provider and invokes the constructor; newInstance does the same with values given directly,
 * and create returns a factory around the supplied providers.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.AllRightsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AllRightsPresenter_Factory implements Factory<AllRightsPresenter> {
  private final Provider<AllRightsContract.Model> modelProvider;

  private final Provider<AllRightsContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Holds provider references only; dependency values are fetched later, per presenter.
   */
  public AllRightsPresenter_Factory(
      Provider<AllRightsContract.Model> modelProvider,
      Provider<AllRightsContract.View> viewProvider,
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
   * Every call produces a fresh presenter because provideInstance always invokes the constructor.
   */
  @Override
  public AllRightsPresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Static counterpart to the constructor, returning a factory over the same six providers.
   */
  public static AllRightsPresenter_Factory create(
      Provider<AllRightsContract.Model> modelProvider,
      Provider<AllRightsContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AllRightsPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * For callers that already hold concrete dependencies; no provider lookup happens here.
   */
  public static AllRightsPresenter newInstance(
      AllRightsContract.Model model,
      AllRightsContract.View view,
      RxErrorHandler errorHandler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new AllRightsPresenter(
        model, view, errorHandler, application, imageLoader, appManager);
  }

  /**
   * Positional arguments must stay in the constructor's order; get() is called on each provider
   * one time per presenter built.
   */
  public static AllRightsPresenter provideInstance(
      Provider<AllRightsContract.Model> modelProvider,
      Provider<AllRightsContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AllRightsPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
