/*
 * Builds ShenghuobutiePresenter objects for Dagger from six providers. The presenter's constructor
 * takes only the model and view. The error handler, application, image loader and app manager are
 * then written into the new object through the static setters of
 * ShenghuobutiePresenter_MembersInjector. Providers are stored when the factory is made and
 * resolved only inside get, and each get builds a fresh presenter.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.modulesupport.mvp.contract.ShenghuobutieContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShenghuobutiePresenter_Factory implements Factory<ShenghuobutiePresenter> {
  /**
   * Kept unresolved, so its get runs once for each presenter built, not when the factory is
   * created.
   */
  private final Provider<ShenghuobutieContract.Model> modelProvider;

  private final Provider<ShenghuobutieContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ShenghuobutiePresenter_Factory(
      Provider<ShenghuobutieContract.Model> modelProvider,
      Provider<ShenghuobutieContract.View> viewProvider,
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

  @Override
  public ShenghuobutiePresenter get() {
    // Hands off to the static provideInstance, so this instance and callers holding their own
    // providers share one build path.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static ShenghuobutiePresenter_Factory create(
      Provider<ShenghuobutieContract.Model> modelProvider,
      Provider<ShenghuobutieContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ShenghuobutiePresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * The result has its four injected fields still unset, because only model and view pass through
   * the constructor, so a caller must inject them before the presenter is used.
   */
  public static ShenghuobutiePresenter newInstance(ShenghuobutieContract.Model model, ShenghuobutieContract.View view) {
    return new ShenghuobutiePresenter(model, view);
  }

  public static ShenghuobutiePresenter provideInstance(
      Provider<ShenghuobutieContract.Model> modelProvider,
      Provider<ShenghuobutieContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Model and view must be resolved first because the constructor needs them; the other four
    // providers are queried only after the object exists.
    ShenghuobutiePresenter instance = new ShenghuobutiePresenter(modelProvider.get(), viewProvider.get());
    // Each inject call assigns one field directly, so after the four calls every field holds the
    // result of exactly one get on its provider.
    ShenghuobutiePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ShenghuobutiePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    ShenghuobutiePresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ShenghuobutiePresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
