/*
 * Dagger Factory for TalentAndCompanyWelfarePresenter, holding six providers, one per constructor
 * parameter. get delegates to provideInstance, which resolves every provider and calls the
 * constructor. create wraps providers in a new factory, and newInstance calls the constructor with
 * values already in hand. No instance is stored, so repeated get calls build separate presenters.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.TalentAndCompanyWelfareContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TalentAndCompanyWelfarePresenter_Factory implements Factory<TalentAndCompanyWelfarePresenter> {
  /**
   * There is one provider per constructor argument, and none of them is resolved until a presenter
   * is requested.
   */
  private final Provider<TalentAndCompanyWelfareContract.Model> modelProvider;

  private final Provider<TalentAndCompanyWelfareContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public TalentAndCompanyWelfarePresenter_Factory(
      Provider<TalentAndCompanyWelfareContract.Model> modelProvider,
      Provider<TalentAndCompanyWelfareContract.View> viewProvider,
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
  public TalentAndCompanyWelfarePresenter get() {
    // Passing the fields through keeps get and the static provideInstance producing presenters in
    // exactly the same way.
    return provideInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static TalentAndCompanyWelfarePresenter_Factory create(
      Provider<TalentAndCompanyWelfareContract.Model> modelProvider,
      Provider<TalentAndCompanyWelfareContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // create only stores the providers; no provider is called at this point.
    return new TalentAndCompanyWelfarePresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static TalentAndCompanyWelfarePresenter newInstance(
      TalentAndCompanyWelfareContract.Model model,
      TalentAndCompanyWelfareContract.View rootView,
      RxErrorHandler errorHandler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    // Argument order mirrors the constructor: model, view, error handler, application, image
    // loader, app manager.
    return new TalentAndCompanyWelfarePresenter(
        model, rootView, errorHandler, application, imageLoader, appManager);
  }

  public static TalentAndCompanyWelfarePresenter provideInstance(
      Provider<TalentAndCompanyWelfareContract.Model> modelProvider,
      Provider<TalentAndCompanyWelfareContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Each provider's get runs once per presenter, left to right, so a provider that creates new
    // objects yields fresh ones for every presenter.
    return new TalentAndCompanyWelfarePresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
