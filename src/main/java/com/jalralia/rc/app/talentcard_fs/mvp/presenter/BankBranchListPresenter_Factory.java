/*
 * Makes BankBranchListPresenter objects for the dependency graph, keeping a provider for each of
 * the five constructor arguments. Both get and provideInstance read the providers at call time and
 * pass their values to the constructor, while newInstance is the path for values already in hand.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.BankBranchListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BankBranchListPresenter_Factory implements Factory<BankBranchListPresenter> {
  /**
   * The provider fields are final and set only by the constructor, so the factory always builds
   * from the same sources.
   */
  private final Provider<BankBranchListContract.Model> modelProvider;

  private final Provider<BankBranchListContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public BankBranchListPresenter_Factory(Provider<BankBranchListContract.Model> modelProvider,
      Provider<BankBranchListContract.View> viewProvider,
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
   * Every call constructs a new presenter; this factory holds on to none of them.
   */
  @Override
  public BankBranchListPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Static equivalent of the constructor, taking the providers in the presenter's constructor
   * order.
   */
  public static BankBranchListPresenter_Factory create(
      Provider<BankBranchListContract.Model> modelProvider,
      Provider<BankBranchListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new BankBranchListPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Builds straight from concrete dependencies, with no provider calls, for callers that already
   * hold them.
   */
  public static BankBranchListPresenter newInstance(BankBranchListContract.Model model,
      BankBranchListContract.View view, RxErrorHandler errorHandler, Application application,
      AppManager appManager) {
    return new BankBranchListPresenter(model, view, errorHandler, application, appManager);
  }

  public static BankBranchListPresenter provideInstance(
      Provider<BankBranchListContract.Model> modelProvider,
      Provider<BankBranchListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Each provider's get runs once, in argument order from model to app manager; a throw from any
    // of them means no presenter is returned.
    BankBranchListPresenter instance = new BankBranchListPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    return instance;
  }
}
