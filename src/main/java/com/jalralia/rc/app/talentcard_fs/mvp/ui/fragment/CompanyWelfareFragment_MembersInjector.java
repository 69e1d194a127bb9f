/*
 * Supplies a CompanyWelfareFragment with its presenter for Dagger. create wraps a presenter
 * Provider, and injectMembers passes one instance from it to the base fragment's presenter
 * injection.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.CompanyWelfarePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyWelfareFragment_MembersInjector implements MembersInjector<CompanyWelfareFragment> {
  private final Provider<CompanyWelfarePresenter> presenterProvider;

  public CompanyWelfareFragment_MembersInjector(Provider<CompanyWelfarePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CompanyWelfareFragment> create(Provider<CompanyWelfarePresenter> presenterProvider) {
    return new CompanyWelfareFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CompanyWelfareFragment instance) {
    // The provider is asked again on each injectMembers call, and the returned presenter is stored
    // in the fragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
