/*
 * Supplies an NHIdentificationChangeCompanyActivity with an IdentificationChangeCompanyPresenter
 * through Dagger's MembersInjector interface. The provider from construction is read on each
 * injectMembers call, and its presenters go first to the base-activity injector and then to the
 * status-activity injector.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationChangeCompanyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class NHIdentificationChangeCompanyActivity_MembersInjector implements MembersInjector<NHIdentificationChangeCompanyActivity> {
  private final Provider<IdentificationChangeCompanyPresenter> presenterProvider;

  public NHIdentificationChangeCompanyActivity_MembersInjector(Provider<IdentificationChangeCompanyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returning the interface type.
   */
  public static MembersInjector<NHIdentificationChangeCompanyActivity> create(Provider<IdentificationChangeCompanyPresenter> presenterProvider) {
    return new NHIdentificationChangeCompanyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NHIdentificationChangeCompanyActivity instance) {
    // Separate get() calls feed the two injectors, so they hold one shared object only when the
    // provider returns a single instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
