/*
 * Supplies an ActivitySummaryFmFragment with its presenter for Dagger. create wraps a presenter
 * Provider, and injectMembers takes one presenter from it and hands it to the base fragment's
 * presenter injection.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.ActivitySummaryFmPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitySummaryFmFragment_MembersInjector implements MembersInjector<ActivitySummaryFmFragment> {
  private final Provider<ActivitySummaryFmPresenter> presenterProvider;

  public ActivitySummaryFmFragment_MembersInjector(Provider<ActivitySummaryFmPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivitySummaryFmFragment> create(Provider<ActivitySummaryFmPresenter> presenterProvider) {
    return new ActivitySummaryFmFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ActivitySummaryFmFragment instance) {
    // Each injectMembers call asks the provider again, and the fragment keeps whatever that call
    // returns as its presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
