/*
 * Builds XuelitishengPresenter objects for Dagger. get() delegates to createAndInject, which
 * constructs the presenter from a ShenghuobutieContract Model and View. It then fills the four
 * remaining fields through the static setters of XuelitishengPresenter_MembersInjector. The six
 * providers are stored by position, so each field's generic type, not its name, tells which
 * dependency it supplies.
 */
package com.jalralia.rc.app.modulesupport.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.modulesupport.mvp.contract.ShenghuobutieContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class XuelitishengPresenter_Factory
    implements Factory<XuelitishengPresenter> {
  /**
   * Supplies the ShenghuobutieContract.Model passed as the presenter's first constructor argument.
   */
  private final Provider<ShenghuobutieContract.Model> presenterFactory;

  /**
   * Supplies the View passed as the second constructor argument.
   */
  private final Provider<ShenghuobutieContract.View> modelProvider;

  /**
   * Supplies the RxErrorHandler handed to setErrorHandler.
   */
  private final Provider<RxErrorHandler> viewProvider;

  /**
   * Supplies the Application handed to setApplication.
   */
  private final Provider<Application> errorHandlerProvider;

  /**
   * Supplies the ImageLoader handed to setImageLoader.
   */
  private final Provider<ImageLoader> applicationProvider;

  /**
   * Supplies the AppManager handed to setAppManager.
   */
  private final Provider<AppManager> imageLoaderProvider;

  public XuelitishengPresenter_Factory(
      Provider<ShenghuobutieContract.Model> presenterFactoryProvider, Provider<ShenghuobutieContract.View> modelProvider, Provider<RxErrorHandler> viewProvider, Provider<Application> errorHandlerProvider, Provider<ImageLoader> applicationProvider, Provider<AppManager> imageLoaderProvider) {
    this.presenterFactory = presenterFactoryProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public XuelitishengPresenter get() {
    // Each call builds a new presenter and calls get() once on every provider, so whether
    // instances are shared depends only on how those providers are scoped.
    return createAndInject(presenterFactory, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider);
  }

  public static XuelitishengPresenter_Factory create(
      Provider<ShenghuobutieContract.Model> presenterFactoryProvider, Provider<ShenghuobutieContract.View> modelProvider, Provider<RxErrorHandler> viewProvider, Provider<Application> errorHandlerProvider, Provider<ImageLoader> applicationProvider, Provider<AppManager> imageLoaderProvider) {
    // Static twin of the constructor; the providers must be given in the same positional order.
    return new XuelitishengPresenter_Factory(presenterFactoryProvider, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider);
  }

  /**
   * Runs only the constructor, so mErrorHandler, mApplication, mImageLoader and mAppManager are not
   * assigned here.
   */
  public static XuelitishengPresenter createWith(ShenghuobutieContract.Model model, ShenghuobutieContract.View view) {
    return new XuelitishengPresenter(model, view);
  }

  /**
   * The constructor runs first and the four setters run after it, so nothing in the presenter's
   * constructor can rely on mErrorHandler, mApplication, mImageLoader or mAppManager having been
   * set by this method.
   */
  public static XuelitishengPresenter createAndInject(
      Provider<ShenghuobutieContract.Model> presenterFactoryProvider, Provider<ShenghuobutieContract.View> modelProvider, Provider<RxErrorHandler> viewProvider, Provider<Application> errorHandlerProvider, Provider<ImageLoader> applicationProvider, Provider<AppManager> imageLoaderProvider) {
    XuelitishengPresenter xuelitishengPresenter = new XuelitishengPresenter(presenterFactoryProvider.get(), modelProvider.get());
    XuelitishengPresenter_MembersInjector.setErrorHandler(xuelitishengPresenter, viewProvider.get());
    XuelitishengPresenter_MembersInjector.setApplication(xuelitishengPresenter, errorHandlerProvider.get());
    XuelitishengPresenter_MembersInjector.setImageLoader(xuelitishengPresenter, applicationProvider.get());
    XuelitishengPresenter_MembersInjector.setAppManager(xuelitishengPresenter, imageLoaderProvider.get());
    return xuelitishengPresenter;
  }
}
