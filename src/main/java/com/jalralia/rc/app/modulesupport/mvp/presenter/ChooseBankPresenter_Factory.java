/*
 * Makes ChooseBankPresenter objects for Dagger from six providers: the ChooseBankContract model
 * and view, an RxErrorHandler, the Application, an ImageLoader and an AppManager. The constructor
 * and create store the providers without calling them. get() delegates to provideInstance, which
 * takes one value from each provider and constructs the presenter with all six. newInstance builds
 * the presenter from values that are already in hand.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.modulesupport.mvp.contract.ChooseBankContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger obtains presenters through get(); the six providers are the factory's only state.
 */
public final class ChooseBankPresenter_Factory implements Factory<ChooseBankPresenter> {
  private final Provider<ChooseBankContract.Model> modelProvider;

  private final Provider<ChooseBankContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The providers are saved untouched; none of them runs until a presenter is requested.
   */
  public ChooseBankPresenter_Factory(Provider<ChooseBankContract.Model> modelProvider,
      Provider<ChooseBankContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * A new presenter results from every call, since the shared provideInstance path always
   * constructs one.
   */
  @Override
  public ChooseBankPresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Same effect as the constructor, exposed as a static method; it does not reuse factories
   * between calls.
   */
  public static ChooseBankPresenter_Factory create(
      Provider<ChooseBankContract.Model> modelProvider,
      Provider<ChooseBankContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ChooseBankPresenter_Factory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Skips provider resolution entirely and passes the six given values to the constructor in the
   * same order provideInstance uses.
   */
  public static ChooseBankPresenter newInstance(ChooseBankContract.Model model,
      ChooseBankContract.View rootView, RxErrorHandler handler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    return new ChooseBankPresenter(model, rootView, handler, application, imageLoader, appManager);
  }

  public static ChooseBankPresenter provideInstance(
      Provider<ChooseBankContract.Model> modelProvider,
      Provider<ChooseBankContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Providers are queried model first and appManager last, one get() each; if any throws,
    // construction does not happen.
    return new ChooseBankPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
