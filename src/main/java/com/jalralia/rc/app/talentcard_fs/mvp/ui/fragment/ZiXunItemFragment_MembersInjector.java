/*
 * Dagger members injector for ZiXunItemFragment. It injects the same presenter type as the
 * ZiXunFragment injector, but through its own provider. injectMembers takes one presenter per call
 * and stores it in the fragment's mPresenter through the base fragment's injector.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.Fm2newPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZiXunItemFragment_MembersInjector implements MembersInjector<ZiXunItemFragment> {
  private final Provider<Fm2newPresenter> presenterProvider;

  public ZiXunItemFragment_MembersInjector(Provider<Fm2newPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ZiXunItemFragment> create(
      Provider<Fm2newPresenter> presenterProvider) {
    return new ZiXunItemFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ZiXunItemFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
