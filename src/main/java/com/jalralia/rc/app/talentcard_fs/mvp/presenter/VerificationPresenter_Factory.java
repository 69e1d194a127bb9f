/*
 * Builds VerificationPresenter objects for Dagger from six Providers that are fixed when the
 * factory is made. The constructor and the static create only store those providers. Each get()
 * hands them to provideInstance, which calls every provider's get() once and passes the values to
 * newInstance, which runs the presenter constructor. This factory caches nothing, so every get()
 * yields a new presenter from fresh provider lookups.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.VerificationContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VerificationPresenter_Factory implements Factory<VerificationPresenter> {
  /**
   * Supplies the model; like the other five providers it is final and is read again on every
   * get().
   */
  private final Provider<VerificationContract.Model> modelProvider;

  private final Provider<VerificationContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public VerificationPresenter_Factory(
      Provider<VerificationContract.Model> modelProvider,
      Provider<VerificationContract.View> viewProvider,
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
   * Delegates to provideInstance with the stored providers, so any change to how a presenter is
   * built belongs there or in newInstance.
   */
  @Override
  public VerificationPresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Does the same as the constructor; it neither checks the providers for null nor calls any of
   * them.
   */
  public static VerificationPresenter_Factory create(
      Provider<VerificationContract.Model> modelProvider,
      Provider<VerificationContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new VerificationPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Builds the presenter from ready values and touches no Provider; the argument order (model,
   * view, error handler, application, image loader, app manager) must match
   * VerificationPresenter's constructor.
   */
  public static VerificationPresenter newInstance(
      VerificationContract.Model model,
      VerificationContract.View rootView,
      RxErrorHandler errorHandler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new VerificationPresenter(
        model, rootView, errorHandler, application, imageLoader, appManager);
  }

  public static VerificationPresenter provideInstance(
      Provider<VerificationContract.Model> modelProvider,
      Provider<VerificationContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Java evaluates the arguments left to right, so the model provider is read first and the app
    // manager provider last; if one throws, the later ones are never called and no presenter is
    // made.
    VerificationPresenter instance =
        newInstance(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get());
    return instance;
  }
}
