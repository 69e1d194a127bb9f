/*
 * Supplies MyCouponActivity with a MyCouponPresenter taken from the stored provider. injectMembers
 * fills the mPresenter slot of BaseActivity first and then the one of StatusActivity.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.cardvoucher;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.MyCouponPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class MyCouponActivity_MembersInjector implements MembersInjector<MyCouponActivity> {
  /**
   * Kept for the injector's whole life and queried again on every injectMembers call, twice per
   * call.
   */
  private final Provider<MyCouponPresenter> myCouponPresenterProvider;

  public MyCouponActivity_MembersInjector(
      Provider<MyCouponPresenter> myCouponPresenterProvider) {
    this.myCouponPresenterProvider = myCouponPresenterProvider;
  }

  public static MembersInjector<MyCouponActivity> create(
      Provider<MyCouponPresenter> myCouponPresenterProvider) {
    return new MyCouponActivity_MembersInjector(myCouponPresenterProvider);
  }

  @Override
  public void injectMembers(MyCouponActivity instance) {
    // Both writes target the same activity instance; only the class that declares the slot
    // differs.
    BaseActivity_MembersInjector.injectMPresenter(instance, myCouponPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, myCouponPresenterProvider.get());
  }
}
