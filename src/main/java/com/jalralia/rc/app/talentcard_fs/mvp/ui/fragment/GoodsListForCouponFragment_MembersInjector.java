/*
 * Sets the presenter of a GoodsListForCouponFragment. injectMembers takes a
 * GoodsListForCouponPresenter from the provider and passes it to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.GoodsListForCouponPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsListForCouponFragment_MembersInjector implements MembersInjector<GoodsListForCouponFragment> {
  /**
   * The provider is kept instead of a presenter, so each injection gets its presenter at the
   * moment it runs.
   */
  private final Provider<GoodsListForCouponPresenter> presenterProvider;

  public GoodsListForCouponFragment_MembersInjector(Provider<GoodsListForCouponPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsListForCouponFragment> create(Provider<GoodsListForCouponPresenter> presenterProvider) {
    return new GoodsListForCouponFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoodsListForCouponFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
