/*
 * Dagger Factory for ModifyPayPasswordPresenter, whose constructor takes only the model and view.
 * provideInstance builds the presenter with those two, then fills its error handler, Application,
 * ImageLoader and AppManager fields through ModifyPayPasswordPresenter_MembersInjector. Because
 * these four are set after the constructor returns, the presenter's constructor cannot use them.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ModifyPayPasswordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ModifyPayPasswordPresenter_Factory implements Factory<ModifyPayPasswordPresenter> {
  /**
   * All six providers are kept, though only two feed the constructor; the other four are needed
   * for field injection after construction.
   */
  private final Provider<ModifyPayPasswordContract.Model> modelProvider;

  private final Provider<ModifyPayPasswordContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ModifyPayPasswordPresenter_Factory(
      Provider<ModifyPayPasswordContract.Model> modelProvider,
      Provider<ModifyPayPasswordContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ModifyPayPasswordPresenter get() {
    // Returns a new presenter on every call, with all four injected fields already set.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static ModifyPayPasswordPresenter_Factory create(
      Provider<ModifyPayPasswordContract.Model> modelProvider,
      Provider<ModifyPayPasswordContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Just stores the six providers; no presenter is built here.
    return new ModifyPayPasswordPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static ModifyPayPasswordPresenter newInstance(ModifyPayPasswordContract.Model model,
      ModifyPayPasswordContract.View rootView) {
    // Unlike provideInstance, this returns a presenter whose four injected fields have not been
    // set by this method; callers must inject them afterwards.
    return new ModifyPayPasswordPresenter(model, rootView);
  }

  public static ModifyPayPasswordPresenter provideInstance(
      Provider<ModifyPayPasswordContract.Model> modelProvider,
      Provider<ModifyPayPasswordContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Construction comes first, then field injection in the order error handler, application,
    // image loader, app manager; each provider is read once per presenter.
    ModifyPayPasswordPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    ModifyPayPasswordPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ModifyPayPasswordPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    ModifyPayPasswordPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ModifyPayPasswordPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The instance is returned only after every field write, so a caller of get() never sees a
    // partly injected presenter.
    return instance;
  }
}
