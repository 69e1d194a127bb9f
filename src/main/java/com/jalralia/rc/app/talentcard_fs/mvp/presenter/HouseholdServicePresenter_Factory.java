/*
 * Dagger factory for HouseholdServicePresenter. It holds a provider for each of the five
 * constructor arguments, and get() hands them to provideInstance, which resolves each one and
 * constructs the presenter. newInstance builds from values that are already resolved.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.HouseholdServiceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HouseholdServicePresenter_Factory implements Factory<HouseholdServicePresenter> {
  /**
   * Kept as providers, so each dependency is fetched only when a presenter is actually built.
   */
  private final Provider<HouseholdServiceContract.Model> modelProvider;

  private final Provider<HouseholdServiceContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public HouseholdServicePresenter_Factory(
      Provider<HouseholdServiceContract.Model> modelProvider,
      Provider<HouseholdServiceContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public HouseholdServicePresenter get() {
    // Keeps no instance, so repeated calls return distinct presenters.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Static counterpart of the constructor; the parameters keep the same order the presenter
   * constructor uses.
   */
  public static HouseholdServicePresenter_Factory create(
      Provider<HouseholdServiceContract.Model> modelProvider,
      Provider<HouseholdServiceContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new HouseholdServicePresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the model, view, handler, application and
   * app manager.
   */
  public static HouseholdServicePresenter newInstance(
      HouseholdServiceContract.Model model, HouseholdServiceContract.View rootView,
      RxErrorHandler handler, Application application, AppManager appManager) {
    return new HouseholdServicePresenter(model, rootView, handler, application, appManager);
  }

  public static HouseholdServicePresenter provideInstance(
      Provider<HouseholdServiceContract.Model> modelProvider,
      Provider<HouseholdServiceContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Every provider is queried once per presenter, in constructor parameter order.
    return new HouseholdServicePresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }
}
