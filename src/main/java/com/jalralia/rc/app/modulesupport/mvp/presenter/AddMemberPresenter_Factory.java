/*
 * Creates AddMemberPresenter instances for Dagger by resolving six providers: the
 * AddMemberContract model and view, an RxErrorHandler, the Application, an ImageLoader and an
 * AppManager. Construction of the factory only keeps the providers. Each get() defers to the
 * static provideInstance, which calls every provider once and passes the results straight to the
 * presenter constructor. newInstance does the same from values the caller already has, with no
 * provider involved.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.modulesupport.mvp.contract.AddMemberContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger's Factory contract is met through get(); apart from the six providers the class keeps no
 * fields.
 */
public final class AddMemberPresenter_Factory implements Factory<AddMemberPresenter> {
  private final Provider<AddMemberContract.Model> modelProvider;

  private final Provider<AddMemberContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * No provider is called here, so a dependency that cannot be built does not stop the factory
   * from being created.
   */
  public AddMemberPresenter_Factory(Provider<AddMemberContract.Model> modelProvider,
      Provider<AddMemberContract.View> viewProvider,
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
   * Delegates to provideInstance, so a change to how the presenter is assembled only needs to be
   * made in one place.
   */
  @Override
  public AddMemberPresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Equivalent to calling the constructor; a new factory object is returned each time.
   */
  public static AddMemberPresenter_Factory create(Provider<AddMemberContract.Model> modelProvider,
      Provider<AddMemberContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddMemberPresenter_Factory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Uses the caller's values as given: nothing is resolved and nothing is checked for null before
   * the constructor runs.
   */
  public static AddMemberPresenter newInstance(AddMemberContract.Model model,
      AddMemberContract.View rootView, RxErrorHandler handler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    return new AddMemberPresenter(model, rootView, handler, application, imageLoader, appManager);
  }

  public static AddMemberPresenter provideInstance(
      Provider<AddMemberContract.Model> modelProvider,
      Provider<AddMemberContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The order of the get() calls matches the constructor's parameter order; each provider is
    // consulted exactly once for this presenter.
    return new AddMemberPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }
}
