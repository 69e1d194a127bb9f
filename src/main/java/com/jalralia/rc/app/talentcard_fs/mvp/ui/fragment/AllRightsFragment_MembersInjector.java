/*
 * Supplies an AllRightsFragment with its presenter for Dagger. create wraps a presenter Provider,
 * and injectMembers passes one instance from it to the base fragment's presenter injection.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.AllRightsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllRightsFragment_MembersInjector implements MembersInjector<AllRightsFragment> {
  private final Provider<AllRightsPresenter> presenterProvider;

  public AllRightsFragment_MembersInjector(Provider<AllRightsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AllRightsFragment> create(Provider<AllRightsPresenter> presenterProvider) {
    return new AllRightsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AllRightsFragment instance) {
    // The provider is asked again on each injectMembers call, and its result becomes the
    // fragment's mPresenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
