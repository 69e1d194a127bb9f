/*
 * Hands RightsDetailFragment its presenter when its component injects it. A single presenter from
 * the provider is passed to the base fragment's injector, which stores it in the inherited
 * presenter field.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.RightsDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for RightsDetailFragment. Each injectMembers call takes a presenter from
 * the provider and passes it to BaseFragment_MembersInjector.injectMPresenter.
 */
public final class RightsDetailFragment_MembersInjector implements MembersInjector<RightsDetailFragment> {
  /**
   * Asked for a presenter on every injection, so whether instances are shared depends on the
   * provider's scope.
   */
  private final Provider<RightsDetailPresenter> presenterProvider;

  public RightsDetailFragment_MembersInjector(Provider<RightsDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RightsDetailFragment> create(
      Provider<RightsDetailPresenter> presenterProvider) {
    return new RightsDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RightsDetailFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
