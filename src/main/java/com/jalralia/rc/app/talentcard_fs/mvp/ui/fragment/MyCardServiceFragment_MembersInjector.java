/*
 * Supplies MyCardServiceFragment's presenter: each injectMembers call draws one
 * MyCardServicePresenter from the provider held since construction and stores it through
 * BaseFragment_MembersInjector.injectMPresenter. create is a static factory that builds the same
 * injector as the constructor.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.MyCardServicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCardServiceFragment_MembersInjector
    implements MembersInjector<MyCardServiceFragment> {
  private final Provider<MyCardServicePresenter> provider;

  public MyCardServiceFragment_MembersInjector(Provider<MyCardServicePresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<MyCardServiceFragment> create(
      Provider<MyCardServicePresenter> provider) {
    return new MyCardServiceFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(MyCardServiceFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, provider.get());
  }
}
