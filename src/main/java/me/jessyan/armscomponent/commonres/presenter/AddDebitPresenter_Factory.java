/*
 * Builds AddDebitPresenter objects for the dependency graph from five providers: model, view,
 * error handler, application and app manager. The constructor and create only keep the providers.
 * Each get call reads one value from every provider through provideInstance and passes them to the
 * presenter constructor. newInstance skips the providers for callers that already hold the five
 * values.
 */
package me.jessyan.armscomponent.commonres.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.contract.AddDebitContract;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddDebitPresenter_Factory implements Factory<AddDebitPresenter> {
  private final Provider<AddDebitContract.Model> modelProvider;

  private final Provider<AddDebitContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only the providers are stored here and none is resolved, so nothing is built until get runs.
   */
  public AddDebitPresenter_Factory(Provider<AddDebitContract.Model> modelProvider,
      Provider<AddDebitContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public AddDebitPresenter get() {
    // The factory keeps no instance, so every call constructs a new AddDebitPresenter from
    // whatever the providers return at that moment.
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  public static AddDebitPresenter_Factory create(Provider<AddDebitContract.Model> modelProvider,
      Provider<AddDebitContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddDebitPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  public static AddDebitPresenter newInstance(AddDebitContract.Model model,
      AddDebitContract.View rootView, RxErrorHandler errorHandler, Application application,
      AppManager appManager) {
    return new AddDebitPresenter(model, rootView, errorHandler, application, appManager);
  }

  /**
   * Argument order must match the presenter constructor: model, view, error handler, application,
   * app manager. Swapping two providers of the same type would compile and still pass the wrong
   * object.
   */
  public static AddDebitPresenter provideInstance(Provider<AddDebitContract.Model> modelProvider,
      Provider<AddDebitContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddDebitPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }
}
