/*
 * Dagger members injector for VipBillListActivity that keeps the VipBillListPresenter provider
 * passed to the constructor or to create. injectMembers fills the BaseActivity presenter field
 * first, then the StatusActivity one. Each call to get() is separate, so the two fields share an
 * instance only if the provider returns the same object.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.VipBillListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class VipBillListActivity_MembersInjector implements MembersInjector<VipBillListActivity> {
  private final Provider<VipBillListPresenter> vipBillListPresenterProvider;

  public VipBillListActivity_MembersInjector(
      Provider<VipBillListPresenter> vipBillListPresenterProvider) {
    this.vipBillListPresenterProvider = vipBillListPresenterProvider;
  }

  public static MembersInjector<VipBillListActivity> create(
      Provider<VipBillListPresenter> vipBillListPresenterProvider) {
    return new VipBillListActivity_MembersInjector(vipBillListPresenterProvider);
  }

  @Override
  public void injectMembers(VipBillListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, vipBillListPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, vipBillListPresenterProvider.get());
  }
}
