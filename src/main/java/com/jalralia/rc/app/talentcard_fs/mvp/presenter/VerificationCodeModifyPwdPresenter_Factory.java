/*
 * Builds VerificationCodeModifyPwdPresenter objects in two steps. A two-argument constructor takes
 * the model and view, and four more dependencies are then written into the instance's fields.
 * provideInstance does both steps, reading each of the six providers once, and get() delegates to
 * it. newInstance runs only the constructor, so a presenter made that way has its error handler,
 * application, image loader and app manager unset until something injects them.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.VerificationCodeModifyPwdContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VerificationCodeModifyPwdPresenter_Factory
    implements Factory<VerificationCodeModifyPwdPresenter> {
  /**
   * All six providers are stored, but only model and view reach the constructor; the other four
   * feed field injection.
   */
  private final Provider<VerificationCodeModifyPwdContract.Model> modelProvider;

  private final Provider<VerificationCodeModifyPwdContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public VerificationCodeModifyPwdPresenter_Factory(
      Provider<VerificationCodeModifyPwdContract.Model> modelProvider,
      Provider<VerificationCodeModifyPwdContract.View> viewProvider,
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
  public VerificationCodeModifyPwdPresenter get() {
    // Every get() builds and fully injects a new presenter.
    return provideInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static VerificationCodeModifyPwdPresenter_Factory create(
      Provider<VerificationCodeModifyPwdContract.Model> modelProvider,
      Provider<VerificationCodeModifyPwdContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Only stores the providers; no provider is read here.
    return new VerificationCodeModifyPwdPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Returns a presenter with only model and view set; callers must inject the four fields, for
   * example with VerificationCodeModifyPwdPresenter_MembersInjector.injectMembers.
   */
  public static VerificationCodeModifyPwdPresenter newInstance(
      VerificationCodeModifyPwdContract.Model model,
      VerificationCodeModifyPwdContract.View rootView) {
    return new VerificationCodeModifyPwdPresenter(model, rootView);
  }

  public static VerificationCodeModifyPwdPresenter provideInstance(
      Provider<VerificationCodeModifyPwdContract.Model> modelProvider,
      Provider<VerificationCodeModifyPwdContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The constructor runs first, so field injection writes onto a fully constructed object.
    VerificationCodeModifyPwdPresenter instance =
        new VerificationCodeModifyPwdPresenter(modelProvider.get(), viewProvider.get());
    // Fields are injected in a fixed order: error handler, application, image loader, app manager,
    // each from a single provider read. Reusing the injector's static setters makes this route
    // assign the fields the same way as injectMembers.
    VerificationCodeModifyPwdPresenter_MembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    VerificationCodeModifyPwdPresenter_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    VerificationCodeModifyPwdPresenter_MembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    VerificationCodeModifyPwdPresenter_MembersInjector.injectAppManager(
        instance, appManagerProvider.get());
    return instance;
  }
}
