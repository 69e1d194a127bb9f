/*
 * Constructs EducationImprovePresenter instances for Dagger from six providers: the
 * EducationImproveContract model and view, an RxErrorHandler, the Application, an ImageLoader and
 * an AppManager. Creating the factory, whether through the constructor or create, resolves
 * nothing. get() hands the providers to provideInstance, which takes one value from each and
 * passes all six to the presenter constructor in a fixed order. newInstance accepts resolved
 * values for callers that do not go through providers.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.modulesupport.mvp.contract.EducationImproveContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger calls get() on this Factory to obtain a presenter; the class holds only the six final
 * providers.
 */
public final class EducationImprovePresenter_Factory implements Factory<EducationImprovePresenter> {
  private final Provider<EducationImproveContract.Model> modelProvider;

  private final Provider<EducationImproveContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Providers are kept as given, so a dependency that cannot be built only causes an error once
   * get() runs.
   */
  public EducationImprovePresenter_Factory(Provider<EducationImproveContract.Model> modelProvider,
      Provider<EducationImproveContract.View> viewProvider,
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
   * Every call ends in a fresh constructor call; nothing is memoised in this class.
   */
  @Override
  public EducationImprovePresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Static alternative to the constructor that takes the same six providers in the same order and
   * returns a new factory.
   */
  public static EducationImprovePresenter_Factory create(
      Provider<EducationImproveContract.Model> modelProvider,
      Provider<EducationImproveContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new EducationImprovePresenter_Factory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * The values are forwarded as is, in constructor order, with no provider lookup and no null
   * check.
   */
  public static EducationImprovePresenter newInstance(EducationImproveContract.Model model,
      EducationImproveContract.View rootView, RxErrorHandler handler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    return new EducationImprovePresenter(
        model, rootView, handler, application, imageLoader, appManager);
  }

  public static EducationImprovePresenter provideInstance(
      Provider<EducationImproveContract.Model> modelProvider,
      Provider<EducationImproveContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Provider lookups run model first and appManager last, once each; an exception from any
    // lookup stops the presenter from being built.
    return new EducationImprovePresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
