/*
 * Builds LoginFromCodePresenter objects for the dependency graph from five providers: model, view,
 * error handler, application and app manager. The constructor and create only store the providers.
 * get reads one value from each provider through provideInstance and passes them to the
 * presenter's injected constructor. newInstance builds from values the caller already holds.
 */
package me.jessyan.armscomponent.commonres.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.contract.LoginFromCodeContract;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginFromCodePresenter_Factory implements Factory<LoginFromCodePresenter> {
  private final Provider<LoginFromCodeContract.Model> modelProvider;

  private final Provider<LoginFromCodeContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without calling them, so no presenter or dependency exists until get
   * runs.
   */
  public LoginFromCodePresenter_Factory(Provider<LoginFromCodeContract.Model> modelProvider,
      Provider<LoginFromCodeContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public LoginFromCodePresenter get() {
    // get itself builds a new presenter on every call. Any reuse implied by the @ActivityScope on
    // the presenter class has to be applied by the graph around this factory.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  public static LoginFromCodePresenter_Factory create(Provider<LoginFromCodeContract.Model> modelProvider,
      Provider<LoginFromCodeContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new LoginFromCodePresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  public static LoginFromCodePresenter newInstance(LoginFromCodeContract.Model model,
      LoginFromCodeContract.View rootView, RxErrorHandler errorHandler, Application application,
      AppManager appManager) {
    return new LoginFromCodePresenter(model, rootView, errorHandler, application, appManager);
  }

  /**
   * Each provider is read exactly once per presenter, in constructor order: model, view, error
   * handler, application, app manager. Changing this order must match a change to the presenter
   * constructor.
   */
  public static LoginFromCodePresenter provideInstance(
      Provider<LoginFromCodeContract.Model> modelProvider,
      Provider<LoginFromCodeContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new LoginFromCodePresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }
}
