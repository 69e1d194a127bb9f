/*
 * Gives CouponInfoActivity a GoodsInfoPresenter rather than a presenter named after the activity.
 * The provider given to create is stored, and injectMembers fetches from it for BaseActivity's
 * mPresenter slot, then again for StatusActivity's.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.GoodsInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class CouponInfoActivity_MembersInjector implements MembersInjector<CouponInfoActivity> {
  private final Provider<GoodsInfoPresenter> goodsInfoPresenterProvider;

  public CouponInfoActivity_MembersInjector(
      Provider<GoodsInfoPresenter> goodsInfoPresenterProvider) {
    this.goodsInfoPresenterProvider = goodsInfoPresenterProvider;
  }

  public static MembersInjector<CouponInfoActivity> create(
      Provider<GoodsInfoPresenter> goodsInfoPresenterProvider) {
    return new CouponInfoActivity_MembersInjector(goodsInfoPresenterProvider);
  }

  /**
   * The activity's presenter slots are written only when this method is called, and the injector
   * keeps no reference to the instance.
   */
  @Override
  public void injectMembers(CouponInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, goodsInfoPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, goodsInfoPresenterProvider.get());
  }
}
