/*
 * Hands a CCIdentificationChangeCompanyActivity its IdentificationChangeCompanyPresenter through
 * Dagger's MembersInjector interface. The presenter provider given at construction is stored, and
 * on each injectMembers call it is asked for presenters that go first to the base-activity
 * injector and then to the status-activity injector.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationChangeCompanyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class CCIdentificationChangeCompanyActivity_MembersInjector implements MembersInjector<CCIdentificationChangeCompanyActivity> {
  private final Provider<IdentificationChangeCompanyPresenter> presenterProvider;

  public CCIdentificationChangeCompanyActivity_MembersInjector(Provider<IdentificationChangeCompanyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Builds an injector for this provider and returns it under the interface type.
   */
  public static MembersInjector<CCIdentificationChangeCompanyActivity> create(Provider<IdentificationChangeCompanyPresenter> presenterProvider) {
    return new CCIdentificationChangeCompanyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CCIdentificationChangeCompanyActivity instance) {
    // Each injector receives its own get() result, so they share one instance only when the
    // provider returns the same one every time.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
