/*
 * Builds OrderConfirmPresenter objects in two stages. The constructor gets only the model and the
 * view. The error handler, Application, image loader and AppManager are then written into the new
 * presenter's fields through OrderConfirmPresenter_MembersInjector. The factory keeps six
 * providers, and get() passes them to the static provideInstance, which does the actual work.
 * Callers that already hold plain values can use newInstance plus the inject methods instead.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.OrderConfirmContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderConfirmPresenter_Factory implements Factory<OrderConfirmPresenter> {
  /**
   * Each provider is queried again on every get(), so whether two presenters share a model, view
   * or helper is decided by the provider, not by this factory.
   */
  private final Provider<OrderConfirmContract.Model> modelProvider;

  private final Provider<OrderConfirmContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get() or provideInstance runs.
   */
  public OrderConfirmPresenter_Factory(Provider<OrderConfirmContract.Model> modelProvider,
      Provider<OrderConfirmContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Builds a new presenter on every call, because nothing is cached in this class.
   */
  @Override
  public OrderConfirmPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static OrderConfirmPresenter_Factory create(
      Provider<OrderConfirmContract.Model> modelProvider,
      Provider<OrderConfirmContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new OrderConfirmPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Returns a presenter whose mErrorHandler, mApplication, mImageLoader and mAppManager fields are
   * still unset; the four inject methods must follow before those fields are used.
   */
  public static OrderConfirmPresenter newInstance(OrderConfirmContract.Model model,
      OrderConfirmContract.View rootView) {
    return new OrderConfirmPresenter(model, rootView);
  }

  public static OrderConfirmPresenter provideInstance(
      Provider<OrderConfirmContract.Model> modelProvider,
      Provider<OrderConfirmContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Construction comes first because the injections write into this instance. As a result, the
    // presenter's constructor runs before the four fields are set and cannot rely on them.
    OrderConfirmPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Providers are asked in this order: model, view, error handler, application, image loader,
    // app manager. If any one throws, no presenter is returned.
    OrderConfirmPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    OrderConfirmPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    OrderConfirmPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OrderConfirmPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
