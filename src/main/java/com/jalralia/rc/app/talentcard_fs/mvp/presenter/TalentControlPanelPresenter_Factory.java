/*
 * Dagger factory that builds TalentControlPanelPresenter from six providers, one per constructor
 * argument. create wraps the providers in a factory, and get delegates to provideInstance.
 * provideInstance pulls one value from each provider and calls the constructor, while newInstance
 * does the same from ready-made values. Nothing in this class caches, so every get() call builds a
 * new presenter; any activity-scope reuse must come from whatever holds this factory.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.TalentControlPanelContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TalentControlPanelPresenter_Factory implements Factory<TalentControlPanelPresenter> {
  private final Provider<TalentControlPanelContract.Model> modelProvider;

  private final Provider<TalentControlPanelContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The providers are only stored here. None is called until get() runs, so creating the factory
   * never builds a model or view.
   */
  public TalentControlPanelPresenter_Factory(
      Provider<TalentControlPanelContract.Model> modelProvider,
      Provider<TalentControlPanelContract.View> viewProvider,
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
  public TalentControlPanelPresenter get() {
    // Each call goes through provideInstance afresh, so two calls yield two distinct presenters,
    // each with freshly pulled dependencies.
    return provideInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static TalentControlPanelPresenter_Factory create(
      Provider<TalentControlPanelContract.Model> modelProvider,
      Provider<TalentControlPanelContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Static entry point used in place of the constructor. It adds no checks, so a null provider
    // only fails later, when get() calls it.
    return new TalentControlPanelPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the six dependencies.
   */
  public static TalentControlPanelPresenter newInstance(TalentControlPanelContract.Model model,
      TalentControlPanelContract.View rootView, RxErrorHandler handler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    return new TalentControlPanelPresenter(model, rootView, handler, application, imageLoader, appManager);
  }

  public static TalentControlPanelPresenter provideInstance(
      Provider<TalentControlPanelContract.Model> modelProvider,
      Provider<TalentControlPanelContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Each provider's get() is called exactly once per presenter, in constructor order: model,
    // view, error handler, application, image loader, app manager.
    return new TalentControlPanelPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
}
