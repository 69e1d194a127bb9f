/*
 * Dagger members injector for MyOrderFragment: create wraps a presenter provider, and each
 * injectMembers call fetches a presenter from it and passes it to
 * BaseFragment_MembersInjector.injectMPresenter to set mPresenter. Whether each call gets a new or
 * a shared presenter depends on the provider's binding.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.MyOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderFragment_MembersInjector implements MembersInjector<MyOrderFragment> {
  private final Provider<MyOrderPresenter> presenterProvider;

  public MyOrderFragment_MembersInjector(Provider<MyOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyOrderFragment> create(
      Provider<MyOrderPresenter> presenterProvider) {
    return new MyOrderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyOrderFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(
        instance, presenterProvider.get());
  }
}
