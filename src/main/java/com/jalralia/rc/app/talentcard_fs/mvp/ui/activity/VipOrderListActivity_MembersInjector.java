/*
 * Dagger members injector for VipOrderListActivity that keeps the VipOrderListPresenter provider
 * given to the constructor or to create. injectMembers sets the presenter field declared by
 * BaseActivity, then the one declared by StatusActivity. Each field gets its own get() call, so
 * the two hold one object only when the provider returns the same instance.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.VipOrderListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class VipOrderListActivity_MembersInjector implements MembersInjector<VipOrderListActivity> {
  private final Provider<VipOrderListPresenter> vipOrderListPresenterProvider;

  public VipOrderListActivity_MembersInjector(
      Provider<VipOrderListPresenter> vipOrderListPresenterProvider) {
    this.vipOrderListPresenterProvider = vipOrderListPresenterProvider;
  }

  public static MembersInjector<VipOrderListActivity> create(
      Provider<VipOrderListPresenter> vipOrderListPresenterProvider) {
    return new VipOrderListActivity_MembersInjector(vipOrderListPresenterProvider);
  }

  @Override
  public void injectMembers(VipOrderListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, vipOrderListPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, vipOrderListPresenterProvider.get());
  }
}
