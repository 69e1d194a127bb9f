/*
 * Gives an FmZiPingtai instance a presenter of type Fm12022Presenter. The presenter is fetched
 * from the provider on each injectMembers call and passed to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.Fm12022Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FmZiPingtai_MembersInjector implements MembersInjector<FmZiPingtai> {
  private final Provider<Fm12022Presenter> presenterProvider;

  public FmZiPingtai_MembersInjector(Provider<Fm12022Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FmZiPingtai> create(Provider<Fm12022Presenter> presenterProvider) {
    // Static factory equal to the constructor. It keeps the provider, not a presenter.
    return new FmZiPingtai_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FmZiPingtai instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
