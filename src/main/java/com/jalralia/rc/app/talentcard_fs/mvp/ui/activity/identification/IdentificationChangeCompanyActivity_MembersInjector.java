/*
 * Injects an IdentificationChangeCompanyPresenter into an IdentificationChangeCompanyActivity
 * using Dagger's MembersInjector interface. The provider stored at construction is asked for
 * presenters on each injectMembers call, which are handed first to the base-activity injector and
 * then to the status-activity injector.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationChangeCompanyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class IdentificationChangeCompanyActivity_MembersInjector implements MembersInjector<IdentificationChangeCompanyActivity> {
  private final Provider<IdentificationChangeCompanyPresenter> presenterProvider;

  public IdentificationChangeCompanyActivity_MembersInjector(Provider<IdentificationChangeCompanyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that wraps the provider and exposes only MembersInjector.
   */
  public static MembersInjector<IdentificationChangeCompanyActivity> create(Provider<IdentificationChangeCompanyPresenter> presenterProvider) {
    return new IdentificationChangeCompanyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IdentificationChangeCompanyActivity instance) {
    // The two hand-offs make separate get() calls, so they share one object only when the provider
    // is scoped to return a single instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
