/*
 * Injects an Fm2newPresenter from the provider into Fm2new through
 * BaseFragment_MembersInjector.injectMPresenter. Fm2new reaches this path from the inject call in
 * its setupFragmentComponent.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.Fm2newPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Fm2new_MembersInjector implements MembersInjector<Fm2new> {
  private final Provider<Fm2newPresenter> presenterProvider;

  public Fm2new_MembersInjector(Provider<Fm2newPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Fm2new> create(Provider<Fm2newPresenter> presenterProvider) {
    return new Fm2new_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Fm2new instance) {
    // Each injection calls get once, and the provider's scope decides whether the presenter is
    // shared.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
