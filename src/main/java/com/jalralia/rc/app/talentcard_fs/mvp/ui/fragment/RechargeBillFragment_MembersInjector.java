/*
 * Supplies RechargeBillFragment with its presenter during component injection. The assignment
 * itself is left to the base fragment's injector, so the presenter lands in the inherited field
 * that the fragment reads as mPresenter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.RechargeBillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for RechargeBillFragment. Each injectMembers call takes a presenter from
 * the provider and passes it to BaseFragment_MembersInjector.injectMPresenter.
 */
public final class RechargeBillFragment_MembersInjector implements MembersInjector<RechargeBillFragment> {
  /**
   * Queried on each injection, so whether fragments share one presenter or each get their own
   * depends on how the provider is scoped.
   */
  private final Provider<RechargeBillPresenter> presenterProvider;

  public RechargeBillFragment_MembersInjector(Provider<RechargeBillPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RechargeBillFragment> create(
      Provider<RechargeBillPresenter> presenterProvider) {
    return new RechargeBillFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RechargeBillFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
