/*
 * Dagger Factory for TalentArticlePresenter: it holds one provider for each of the six constructor
 * parameters and builds the presenter on demand. get and the static provideInstance resolve all
 * providers and call the constructor. create wraps providers into a factory, and newInstance
 * builds a presenter from values already obtained. The factory keeps no instance, so every get
 * call yields a new presenter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.TalentArticleContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TalentArticlePresenter_Factory implements Factory<TalentArticlePresenter> {
  /**
   * Stored as Providers so that dependencies are obtained only at the moment a presenter is built.
   */
  private final Provider<TalentArticleContract.Model> modelProvider;

  private final Provider<TalentArticleContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public TalentArticlePresenter_Factory(
      Provider<TalentArticleContract.Model> modelProvider,
      Provider<TalentArticleContract.View> viewProvider,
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
  public TalentArticlePresenter get() {
    // Forwards the fields to the static provideInstance, so both routes build presenters
    // identically.
    return provideInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static TalentArticlePresenter_Factory create(
      Provider<TalentArticleContract.Model> modelProvider,
      Provider<TalentArticleContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Only stores the providers; none is resolved here.
    return new TalentArticlePresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static TalentArticlePresenter newInstance(
      TalentArticleContract.Model model,
      TalentArticleContract.View rootView,
      RxErrorHandler handler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    // The parameter named handler becomes the presenter's errorHandler field, and the argument
    // order must follow the constructor.
    return new TalentArticlePresenter(
        model, rootView, handler, application, imageLoader, appManager);
  }

  public static TalentArticlePresenter provideInstance(
      Provider<TalentArticleContract.Model> modelProvider,
      Provider<TalentArticleContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Providers are called once each, left to right, and the results go straight to the
    // constructor.
    return new TalentArticlePresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
