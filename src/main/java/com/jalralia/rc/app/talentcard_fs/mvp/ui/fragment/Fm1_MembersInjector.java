/*
 * Supplies an Fm1 instance with a presenter taken from the provider and set through
 * BaseFragment_MembersInjector.injectMPresenter. create is a static factory equal to the
 * constructor.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.Fm1Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Fm1_MembersInjector implements MembersInjector<Fm1> {
  private final Provider<Fm1Presenter> presenterProvider;

  public Fm1_MembersInjector(Provider<Fm1Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Fm1> create(Provider<Fm1Presenter> presenterProvider) {
    return new Fm1_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Fm1 instance) {
    // One get call is made per injection, and the provider decides whether instances are shared.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
