/*
 * Gives an NHCompanyChangeStatusActivity its IdentificationChangeCompanyPresenter through Dagger's
 * MembersInjector interface. The provider kept at construction is queried twice on each
 * injectMembers call, once for the base-activity injector and once for the status-activity
 * injector.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationChangeCompanyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class NHCompanyChangeStatusActivity_MembersInjector implements MembersInjector<NHCompanyChangeStatusActivity> {
  private final Provider<IdentificationChangeCompanyPresenter> presenterProvider;

  public NHCompanyChangeStatusActivity_MembersInjector(Provider<IdentificationChangeCompanyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns a new injector for this provider, typed as the interface.
   */
  public static MembersInjector<NHCompanyChangeStatusActivity> create(Provider<IdentificationChangeCompanyPresenter> presenterProvider) {
    return new NHCompanyChangeStatusActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NHCompanyChangeStatusActivity instance) {
    // Because each injector gets its own get() result, the two targets match only if the provider
    // returns the same instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
