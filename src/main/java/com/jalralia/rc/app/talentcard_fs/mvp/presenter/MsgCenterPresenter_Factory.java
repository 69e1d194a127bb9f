/*
 * Dagger Factory for MsgCenterPresenter, built from six providers: contract model and view, error
 * handler, Application, ImageLoader and AppManager. create only stores them, and get() resolves
 * each one through provideInstance and calls the six-argument constructor. newInstance is the
 * variant for values already resolved. Since nothing is cached, every get() gives a separate
 * presenter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MsgCenterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MsgCenterPresenter_Factory implements Factory<MsgCenterPresenter> {
  /**
   * Left unresolved until get(), so creating this factory fetches nothing.
   */
  private final Provider<MsgCenterContract.Model> modelProvider;

  private final Provider<MsgCenterContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the six providers as given; none can be replaced later since every field is final.
   */
  public MsgCenterPresenter_Factory(Provider<MsgCenterContract.Model> modelProvider,
      Provider<MsgCenterContract.View> viewProvider,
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
  public MsgCenterPresenter get() {
    // Routes through provideInstance so instance and static construction match.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static MsgCenterPresenter_Factory create(Provider<MsgCenterContract.Model> modelProvider,
      Provider<MsgCenterContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Static entry point used to obtain the factory; records providers only.
    return new MsgCenterPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static MsgCenterPresenter newInstance(MsgCenterContract.Model model,
      MsgCenterContract.View rootView, RxErrorHandler errorHandler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    // No providers involved; the caller supplies the six values in constructor order.
    return new MsgCenterPresenter(model, rootView, errorHandler, application, imageLoader, appManager);
  }

  public static MsgCenterPresenter provideInstance(Provider<MsgCenterContract.Model> modelProvider,
      Provider<MsgCenterContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Providers are asked once each per presenter, model first and app manager last; any null they
    // return is passed on unchecked.
    return new MsgCenterPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
