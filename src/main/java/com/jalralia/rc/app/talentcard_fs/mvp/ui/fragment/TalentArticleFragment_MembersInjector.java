/*
 * Dagger members injector for TalentArticleFragment. create wraps a presenter provider, and
 * injectMembers takes a presenter from it and stores it in the fragment's mPresenter through the
 * base fragment's injector.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.TalentArticlePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TalentArticleFragment_MembersInjector implements MembersInjector<TalentArticleFragment> {
  private final Provider<TalentArticlePresenter> presenterProvider;

  public TalentArticleFragment_MembersInjector(Provider<TalentArticlePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TalentArticleFragment> create(
      Provider<TalentArticlePresenter> presenterProvider) {
    return new TalentArticleFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TalentArticleFragment instance) {
    // get() is called once per injection, so the provider's scope decides whether fragments share
    // one presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
