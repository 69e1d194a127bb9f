/*
 * Gives a PayCodeActivity its presenter. The captured provider is read in injectMembers to fill
 * the BaseActivity presenter field and then the StatusActivity presenter field. This runs when
 * setupActivityComponent calls injectPayCodeActivity on the built component.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.PayCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class PayCodeActivity_MembersInjector implements MembersInjector<PayCodeActivity> {
  private final Provider<PayCodePresenter> presenterProvider;

  public PayCodeActivity_MembersInjector(Provider<PayCodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayCodeActivity> create(
      Provider<PayCodePresenter> presenterProvider) {
    return new PayCodeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayCodeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // This is a separate get() call, so the two fields hold the same presenter only if the
    // provider's scope makes it return one instance.
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
