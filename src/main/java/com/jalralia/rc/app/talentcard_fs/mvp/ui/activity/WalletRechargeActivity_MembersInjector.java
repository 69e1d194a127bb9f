/*
 * Injects a WalletRechargePresenter into a WalletRechargeActivity by calling both base-class
 * presenter setters, BaseActivity's and StatusActivity's.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.WalletRechargePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class WalletRechargeActivity_MembersInjector
    implements MembersInjector<WalletRechargeActivity> {
  private final Provider<WalletRechargePresenter> presenterProvider;

  public WalletRechargeActivity_MembersInjector(
      Provider<WalletRechargePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WalletRechargeActivity> create(
      Provider<WalletRechargePresenter> presenterProvider) {
    return new WalletRechargeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WalletRechargeActivity instance) {
    // Each setter calls presenterProvider.get() on its own, so whether both get the same presenter
    // depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
