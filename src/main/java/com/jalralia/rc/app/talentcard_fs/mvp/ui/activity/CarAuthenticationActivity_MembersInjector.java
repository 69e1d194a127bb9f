/*
 * Supplies a CarAuthenticationActivity with its presenter. create wraps a Provider, and
 * injectMembers takes presenters from it and sets them through the BaseActivity and StatusActivity
 * injector helpers, in that order.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.CarAuthenticationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class CarAuthenticationActivity_MembersInjector implements MembersInjector<CarAuthenticationActivity> {
  private final Provider<CarAuthenticationPresenter> presenterProvider;

  public CarAuthenticationActivity_MembersInjector(
      Provider<CarAuthenticationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CarAuthenticationActivity> create(
      Provider<CarAuthenticationPresenter> presenterProvider) {
    return new CarAuthenticationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CarAuthenticationActivity instance) {
    // get() is called separately for each helper, so the two fields receive one shared presenter
    // only if the provider returns the same object on every call.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
