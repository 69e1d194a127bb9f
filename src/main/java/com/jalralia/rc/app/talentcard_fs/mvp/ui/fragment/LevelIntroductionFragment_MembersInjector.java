/*
 * Supplies LevelIntroductionFragment's presenter: injectMembers takes one
 * LevelIntroductionPresenter from the provider per call and stores it through
 * BaseFragment_MembersInjector.injectMPresenter. create is a static factory that does the same as
 * the constructor, and the provider is held for the injector's lifetime.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.LevelIntroductionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LevelIntroductionFragment_MembersInjector
    implements MembersInjector<LevelIntroductionFragment> {
  private final Provider<LevelIntroductionPresenter> provider;

  public LevelIntroductionFragment_MembersInjector(
      Provider<LevelIntroductionPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<LevelIntroductionFragment> create(
      Provider<LevelIntroductionPresenter> provider) {
    return new LevelIntroductionFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(LevelIntroductionFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, provider.get());
  }
}
