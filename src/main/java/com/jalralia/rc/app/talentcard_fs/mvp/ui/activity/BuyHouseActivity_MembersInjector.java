/*
 * Supplies a BuyHouseActivity with its presenter. create wraps a Provider, and injectMembers takes
 * presenters from it and sets them through the BaseActivity and StatusActivity injector helpers.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.BuyHousePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class BuyHouseActivity_MembersInjector implements MembersInjector<BuyHouseActivity> {
  private final Provider<BuyHousePresenter> presenterProvider;

  public BuyHouseActivity_MembersInjector(Provider<BuyHousePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BuyHouseActivity> create(
      Provider<BuyHousePresenter> presenterProvider) {
    return new BuyHouseActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BuyHouseActivity instance) {
    // get() is called once for each helper, so whether both receive the same presenter depends on
    // how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
