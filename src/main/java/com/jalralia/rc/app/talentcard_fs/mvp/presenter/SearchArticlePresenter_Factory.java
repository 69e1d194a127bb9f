/*
 * Builds SearchArticlePresenter objects in two steps: the constructor receives only the model and
 * the view, and the other four dependencies are then written into the presenter's fields through
 * SearchArticlePresenter_MembersInjector's static methods. get() performs both steps on every
 * call. create only stores the providers, while newInstance performs just the first step. The
 * error handler, application, image loader and app manager are therefore still unset while the
 * presenter's constructor runs.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.SearchArticleContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchArticlePresenter_Factory implements Factory<SearchArticlePresenter> {
  private final Provider<SearchArticleContract.Model> modelProvider;

  private final Provider<SearchArticleContract.View> viewProvider;

  /**
   * Unlike the model and view, the remaining four providers are used only for field injection
   * after construction.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SearchArticlePresenter_Factory(Provider<SearchArticleContract.Model> modelProvider,
      Provider<SearchArticleContract.View> viewProvider,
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
  public SearchArticlePresenter get() {
    // Each call constructs a presenter and fills its fields before returning it, so the caller
    // never sees it half-filled.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static SearchArticlePresenter_Factory create(
      Provider<SearchArticleContract.Model> modelProvider,
      Provider<SearchArticleContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Only stores the providers; nothing is requested from them until get() is called.
    return new SearchArticlePresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static SearchArticlePresenter newInstance(SearchArticleContract.Model model,
      SearchArticleContract.View rootView) {
    // Returns a presenter whose error handler, application, image loader and app manager are not
    // set; a caller must inject them before using any code that reads them.
    return new SearchArticlePresenter(model, rootView);
  }

  public static SearchArticlePresenter provideInstance(
      Provider<SearchArticleContract.Model> modelProvider,
      Provider<SearchArticleContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    SearchArticlePresenter instance = new SearchArticlePresenter(modelProvider.get(), viewProvider.get());
    // Field injection happens right after construction: error handler, then application, image
    // loader and app manager, each taken from its provider.
    SearchArticlePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SearchArticlePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    SearchArticlePresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SearchArticlePresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
