/*
 * Dagger factory for TalentOffersPresenter, taking five providers that match the presenter's
 * constructor: model, view, error handler, application and app manager. create builds the factory,
 * and get calls provideInstance, which pulls one value from each provider and invokes the
 * constructor. newInstance does the same from ready-made values. The class keeps no instance
 * between calls, so each get() produces a new presenter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.TalentOffersContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TalentOffersPresenter_Factory implements Factory<TalentOffersPresenter> {
  private final Provider<TalentOffersContract.Model> modelProvider;

  private final Provider<TalentOffersContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers; none is called until a presenter is actually requested.
   */
  public TalentOffersPresenter_Factory(Provider<TalentOffersContract.Model> modelProvider,
      Provider<TalentOffersContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public TalentOffersPresenter get() {
    // A new presenter on every call, since provideInstance keeps no result.
    return provideInstance(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider);
  }

  public static TalentOffersPresenter_Factory create(
      Provider<TalentOffersContract.Model> modelProvider,
      Provider<TalentOffersContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Adds no null checks, so a missing provider surfaces only when get() calls it.
    return new TalentOffersPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider);
  }

  public static TalentOffersPresenter newInstance(TalentOffersContract.Model model,
      TalentOffersContract.View rootView, RxErrorHandler handler, Application application,
      AppManager appManager) {
    return new TalentOffersPresenter(model, rootView, handler, application, appManager);
  }

  public static TalentOffersPresenter provideInstance(
      Provider<TalentOffersContract.Model> modelProvider,
      Provider<TalentOffersContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Each provider is read once per call, in constructor order; reordering these arguments would
    // pass values to the wrong parameters only if their types matched, which they do not here.
    return new TalentOffersPresenter(modelProvider.get(), viewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }
}
