/*
 * Builds ApplyCardPresenter instances from five providers for the dependency graph. get delegates
 * to provideInstance, which pulls one value from each provider and passes it to the presenter's
 * constructor, while newInstance does the same with values the caller already has.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ApplyCardContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyCardPresenter_Factory implements Factory<ApplyCardPresenter> {
  /**
   * The five providers are stored once at construction and read on every get; none is ever
   * replaced.
   */
  private final Provider<ApplyCardContract.Model> modelProvider;

  private final Provider<ApplyCardContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ApplyCardPresenter_Factory(Provider<ApplyCardContract.Model> modelProvider,
      Provider<ApplyCardContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each call builds a new presenter, because this factory keeps no instance between calls; any
   * reuse has to come from whatever holds the factory.
   */
  @Override
  public ApplyCardPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order as the
   * presenter's constructor parameters.
   */
  public static ApplyCardPresenter_Factory create(Provider<ApplyCardContract.Model> modelProvider,
      Provider<ApplyCardContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ApplyCardPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Bypasses providers entirely, for callers that already hold the model, view and other
   * dependencies.
   */
  public static ApplyCardPresenter newInstance(ApplyCardContract.Model model,
      ApplyCardContract.View view, RxErrorHandler errorHandler, Application application,
      AppManager appManager) {
    return new ApplyCardPresenter(model, view, errorHandler, application, appManager);
  }

  public static ApplyCardPresenter provideInstance(
      Provider<ApplyCardContract.Model> modelProvider,
      Provider<ApplyCardContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Providers are read left to right, model first and app manager last; if any provider throws,
    // construction stops before a presenter exists.
    ApplyCardPresenter instance = new ApplyCardPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    return instance;
  }
}
