/*
 * Produces LevelIntroductionPresenter objects by resolving six stored providers into the
 * presenter's injected constructor. get() delegates to provideInstance, which reads model, view,
 * error handler, Application, ImageLoader and AppManager, in that order, and passes them straight
 * through. create builds the factory from providers. newInstance builds a presenter from
 * already-resolved values without touching any provider.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.LevelIntroductionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LevelIntroductionPresenter_Factory implements Factory<LevelIntroductionPresenter> {
  /**
   * The providers are assigned once and reused; nothing else is stored, so each call to get()
   * starts from the providers again.
   */
  private final Provider<LevelIntroductionContract.Model> modelProvider;

  private final Provider<LevelIntroductionContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public LevelIntroductionPresenter_Factory(Provider<LevelIntroductionContract.Model> modelProvider,
      Provider<LevelIntroductionContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public LevelIntroductionPresenter get() {
    // Each call builds a separate presenter. The presenter's activity scope is applied by whoever
    // holds this factory, not by the factory itself.
    return provideInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static LevelIntroductionPresenter_Factory create(
      Provider<LevelIntroductionContract.Model> modelProvider,
      Provider<LevelIntroductionContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new LevelIntroductionPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static LevelIntroductionPresenter newInstance(LevelIntroductionContract.Model model,
      LevelIntroductionContract.View rootView, RxErrorHandler handler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    // Takes the six dependencies as values in constructor order. This method checks none of them,
    // so null arguments reach the constructor unchanged.
    return new LevelIntroductionPresenter(model, rootView, handler, application, imageLoader, appManager);
  }

  public static LevelIntroductionPresenter provideInstance(
      Provider<LevelIntroductionContract.Model> modelProvider,
      Provider<LevelIntroductionContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Each provider is queried once per presenter, in the constructor's parameter order.
    // Reordering or adding constructor parameters requires the same change here.
    return new LevelIntroductionPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
