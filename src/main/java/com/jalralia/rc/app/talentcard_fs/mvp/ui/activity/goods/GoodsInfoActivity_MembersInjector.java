/*
 * Gives a GoodsInfoActivity its GoodsInfoPresenter through Dagger's MembersInjector interface. The
 * provider kept at construction is queried on each injectMembers call, and the results go to the
 * two base-class injectors in turn.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.GoodsInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class GoodsInfoActivity_MembersInjector implements MembersInjector<GoodsInfoActivity> {
  private final Provider<GoodsInfoPresenter> presenterProvider;

  public GoodsInfoActivity_MembersInjector(Provider<GoodsInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Factory form of the constructor that exposes only the interface type.
   */
  public static MembersInjector<GoodsInfoActivity> create(Provider<GoodsInfoPresenter> presenterProvider) {
    return new GoodsInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoodsInfoActivity instance) {
    // Two separate get() calls are made, so both targets hold one object only if the provider
    // keeps returning the same instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
