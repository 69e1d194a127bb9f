/*
 * Dagger members injector for ZiXunFragment, which works with an Fm2newPresenter. create wraps the
 * provider, and injectMembers takes a presenter from it on each call and stores it in the
 * fragment's mPresenter through the base fragment's injector.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.Fm2newPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZiXunFragment_MembersInjector implements MembersInjector<ZiXunFragment> {
  private final Provider<Fm2newPresenter> presenterProvider;

  public ZiXunFragment_MembersInjector(Provider<Fm2newPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ZiXunFragment> create(Provider<Fm2newPresenter> presenterProvider) {
    return new ZiXunFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ZiXunFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
