/*
 * Produces SettingCompanyPresenter objects for Dagger from providers of the company settings model
 * and view, the RxErrorHandler, the Application and the AppManager. The providers are stored at
 * construction, either directly or through create. Each get call passes them to provideInstance,
 * which calls get on each provider in order and feeds the results into the presenter constructor.
 * newInstance builds the presenter from values that are already resolved, without touching any
 * provider.
 */
package me.jessyan.armscomponent.commonres.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.contract.SettingCompanyContract;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingCompanyPresenter_Factory implements Factory<SettingCompanyPresenter> {
  private final Provider<SettingCompanyContract.Model> modelProvider;

  private final Provider<SettingCompanyContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public SettingCompanyPresenter_Factory(
      Provider<SettingCompanyContract.Model> modelProvider,
      Provider<SettingCompanyContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each call returns a newly constructed presenter; this class keeps no instance between calls.
   */
  @Override
  public SettingCompanyPresenter get() {
    return provideInstance(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  /**
   * Only wraps the constructor, so the given providers are stored as they are, without being read
   * yet.
   */
  public static SettingCompanyPresenter_Factory create(
      Provider<SettingCompanyContract.Model> modelProvider,
      Provider<SettingCompanyContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new SettingCompanyPresenter_Factory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        appManagerProvider);
  }

  /**
   * The parameter order here matches the presenter constructor, so values pass through unchanged.
   */
  public static SettingCompanyPresenter newInstance(
      SettingCompanyContract.Model model,
      SettingCompanyContract.View rootView,
      RxErrorHandler rxErrorHandler,
      Application application,
      AppManager appManager) {
    return new SettingCompanyPresenter(
        model,
        rootView,
        rxErrorHandler,
        application,
        appManager);
  }

  /**
   * Arguments are evaluated left to right, so the model provider is read first and the app manager
   * provider last. If any provider throws, no presenter is created.
   */
  public static SettingCompanyPresenter provideInstance(
      Provider<SettingCompanyContract.Model> modelProvider,
      Provider<SettingCompanyContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new SettingCompanyPresenter(
        modelProvider.get(),
        viewProvider.get(),
        rxErrorHandlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }
}
