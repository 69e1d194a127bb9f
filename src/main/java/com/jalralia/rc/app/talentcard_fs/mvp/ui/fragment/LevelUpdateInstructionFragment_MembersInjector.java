/*
 * Supplies LevelUpdateInstructionFragment's presenter: each injectMembers call draws one
 * LevelUpdateInstructionPresenter from the provider and sets it via
 * BaseFragment_MembersInjector.injectMPresenter, which is how mPresenter is set when onStart calls
 * loadLevelContent. create is a static factory matching the constructor.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.LevelUpdateInstructionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LevelUpdateInstructionFragment_MembersInjector
    implements MembersInjector<LevelUpdateInstructionFragment> {
  private final Provider<LevelUpdateInstructionPresenter> provider;

  public LevelUpdateInstructionFragment_MembersInjector(
      Provider<LevelUpdateInstructionPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<LevelUpdateInstructionFragment> create(
      Provider<LevelUpdateInstructionPresenter> provider) {
    return new LevelUpdateInstructionFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(LevelUpdateInstructionFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, provider.get());
  }
}
