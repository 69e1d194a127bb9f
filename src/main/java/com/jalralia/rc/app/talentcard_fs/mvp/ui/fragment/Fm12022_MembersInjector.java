/*
 * Gives the fragment its presenter: each injectMembers call asks the provider for an
 * Fm12022Presenter and passes it to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.Fm12022Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Fm12022_MembersInjector implements MembersInjector<Fm12022> {
  private final Provider<Fm12022Presenter> presenterProvider;

  public Fm12022_MembersInjector(Provider<Fm12022Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Fm12022> create(Provider<Fm12022Presenter> presenterProvider) {
    return new Fm12022_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Fm12022 instance) {
    // get runs on every call, so whether a presenter is shared between fragments depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
