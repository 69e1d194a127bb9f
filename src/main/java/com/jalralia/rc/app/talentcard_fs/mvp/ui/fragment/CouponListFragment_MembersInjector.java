/*
 * Supplies a CouponListFragment with its presenter for Dagger. create wraps a presenter Provider,
 * and injectMembers passes one instance from it to the base fragment's presenter injection.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.CouponListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponListFragment_MembersInjector implements MembersInjector<CouponListFragment> {
  private final Provider<CouponListPresenter> presenterProvider;

  public CouponListFragment_MembersInjector(Provider<CouponListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CouponListFragment> create(Provider<CouponListPresenter> presenterProvider) {
    return new CouponListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CouponListFragment instance) {
    // The provider is asked again on each injectMembers call, and its result becomes the
    // fragment's presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
