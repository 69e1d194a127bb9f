/*
 * Hands a CompanyChangeStatusActivity an IdentificationChangeCompanyPresenter through Dagger's
 * MembersInjector interface. The provider kept from construction is this injector's only state,
 * and each injectMembers call draws two presenters from it, first for the base-activity injector
 * and then for the status-activity injector.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationChangeCompanyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class CompanyChangeStatusActivity_MembersInjector implements MembersInjector<CompanyChangeStatusActivity> {
  private final Provider<IdentificationChangeCompanyPresenter> presenterProvider;

  public CompanyChangeStatusActivity_MembersInjector(Provider<IdentificationChangeCompanyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Builds an injector around the provider and returns it as MembersInjector.
   */
  public static MembersInjector<CompanyChangeStatusActivity> create(Provider<IdentificationChangeCompanyPresenter> presenterProvider) {
    return new CompanyChangeStatusActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CompanyChangeStatusActivity instance) {
    // Each call to get() feeds a single injector, so whether both targets share one instance
    // depends on the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
