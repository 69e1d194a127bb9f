/*
 * Injects an UpdataCustomerServicePresenter into an UpdataCustomerServiceActivity using Dagger's
 * MembersInjector interface. The provider stored at construction is the only state, and each
 * injectMembers call asks it for a presenter twice, once for each base-class injector.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.UpdataCustomerServicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class UpdataCustomerServiceActivity_MembersInjector implements MembersInjector<UpdataCustomerServiceActivity> {
  private final Provider<UpdataCustomerServicePresenter> presenterProvider;

  public UpdataCustomerServiceActivity_MembersInjector(Provider<UpdataCustomerServicePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that wraps the provider, just as the constructor does.
   */
  public static MembersInjector<UpdataCustomerServiceActivity> create(Provider<UpdataCustomerServicePresenter> presenterProvider) {
    return new UpdataCustomerServiceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpdataCustomerServiceActivity instance) {
    // Order matters only in that the status-activity injector runs last, so any field it shares
    // with the base-activity injector ends up with the second get() result.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
