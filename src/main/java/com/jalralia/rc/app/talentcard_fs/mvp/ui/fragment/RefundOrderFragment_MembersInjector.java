/*
 * Gives RefundOrderFragment its presenter during component injection. The presenter goes into the
 * inherited field through the base fragment's injector, since the fragment declares no injected
 * fields of its own.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.RefundOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for RefundOrderFragment. Each injectMembers call takes a presenter from
 * the provider and passes it to BaseFragment_MembersInjector.injectMPresenter.
 */
public final class RefundOrderFragment_MembersInjector implements MembersInjector<RefundOrderFragment> {
  /**
   * Read once per injectMembers call, so presenter sharing across fragments follows the provider's
   * scope.
   */
  private final Provider<RefundOrderPresenter> presenterProvider;

  public RefundOrderFragment_MembersInjector(Provider<RefundOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RefundOrderFragment> create(
      Provider<RefundOrderPresenter> presenterProvider) {
    return new RefundOrderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RefundOrderFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
