/*
 * Creates CognizanceProgressPresenter instances for Dagger from six Provider objects, one for each
 * constructor argument, kept in the order the presenter constructor takes them. A component
 * obtains the factory through create and then calls get, which hands the stored providers to
 * provideInstance. That method resolves each provider and calls the constructor. newInstance
 * serves callers that already hold resolved values. No presenter is stored here, so each get
 * builds a new one.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CognizanceProgressContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CognizanceProgressPresenter_Factory
    implements Factory<CognizanceProgressPresenter> {
  /**
   * The providers are kept unresolved, so building the factory creates no model, view or other
   * dependency. Resolution waits until get is called.
   */
  private final Provider<CognizanceProgressContract.Model> modelProvider;

  private final Provider<CognizanceProgressContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CognizanceProgressPresenter_Factory(
      Provider<CognizanceProgressContract.Model> modelProvider,
      Provider<CognizanceProgressContract.View> viewProvider,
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
   * Delegates to provideInstance with the stored providers, so every call returns a newly
   * constructed presenter and queries all six providers again.
   */
  @Override
  public CognizanceProgressPresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Static equivalent of the constructor. It only wraps the providers and resolves none of them.
   */
  public static CognizanceProgressPresenter_Factory create(
      Provider<CognizanceProgressContract.Model> modelProvider,
      Provider<CognizanceProgressContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CognizanceProgressPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static CognizanceProgressPresenter newInstance(
      CognizanceProgressContract.Model model,
      CognizanceProgressContract.View view,
      RxErrorHandler errorHandler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new CognizanceProgressPresenter(
        model, view, errorHandler, application, imageLoader, appManager);
  }

  /**
   * Java evaluates the constructor arguments left to right, so the providers are asked in field
   * order, model first and app manager last. If one get throws, the later providers are never
   * queried and no presenter is returned.
   */
  public static CognizanceProgressPresenter provideInstance(
      Provider<CognizanceProgressContract.Model> modelProvider,
      Provider<CognizanceProgressContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CognizanceProgressPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
