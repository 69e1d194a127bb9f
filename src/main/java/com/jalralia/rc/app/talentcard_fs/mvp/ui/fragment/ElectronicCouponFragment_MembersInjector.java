/*
 * Supplies an ElectronicCouponFragment with its presenter for Dagger. create wraps a presenter
 * Provider, and injectMembers passes one instance from it to the base fragment's presenter
 * injection.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.ElectronicCouponPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ElectronicCouponFragment_MembersInjector implements MembersInjector<ElectronicCouponFragment> {
  private final Provider<ElectronicCouponPresenter> presenterProvider;

  public ElectronicCouponFragment_MembersInjector(Provider<ElectronicCouponPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ElectronicCouponFragment> create(Provider<ElectronicCouponPresenter> presenterProvider) {
    return new ElectronicCouponFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ElectronicCouponFragment instance) {
    // The provider is asked again on each injectMembers call, and whatever it returns is stored as
    // the fragment's presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
