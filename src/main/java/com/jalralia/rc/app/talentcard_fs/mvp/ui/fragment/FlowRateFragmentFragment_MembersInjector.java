/*
 * Supplies a FlowRateFragmentFragment with its presenter for Dagger. create wraps a presenter
 * Provider, and injectMembers passes one instance from it to the base fragment's presenter
 * injection.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.FlowRateFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlowRateFragmentFragment_MembersInjector implements MembersInjector<FlowRateFragmentFragment> {
  private final Provider<FlowRateFragmentPresenter> presenterProvider;

  public FlowRateFragmentFragment_MembersInjector(Provider<FlowRateFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FlowRateFragmentFragment> create(Provider<FlowRateFragmentPresenter> presenterProvider) {
    return new FlowRateFragmentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FlowRateFragmentFragment instance) {
    // The provider is asked again on each injectMembers call, and its result becomes the
    // fragment's mPresenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
