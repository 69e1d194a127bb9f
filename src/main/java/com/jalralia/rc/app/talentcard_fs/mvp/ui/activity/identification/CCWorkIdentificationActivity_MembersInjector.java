/*
 * Injects an IdentificationPresenter into a CCWorkIdentificationActivity using Dagger's
 * MembersInjector interface. Its only state is the provider set at construction, which each
 * injectMembers call asks for presenters for the two base-class injectors.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class CCWorkIdentificationActivity_MembersInjector implements MembersInjector<CCWorkIdentificationActivity> {
  private final Provider<IdentificationPresenter> presenterProvider;

  public CCWorkIdentificationActivity_MembersInjector(Provider<IdentificationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same effect as the constructor, but exposes only the interface.
   */
  public static MembersInjector<CCWorkIdentificationActivity> create(Provider<IdentificationPresenter> presenterProvider) {
    return new CCWorkIdentificationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CCWorkIdentificationActivity instance) {
    // The base-activity injector is given its presenter before the status-activity injector, and
    // each hand-off makes its own get() call.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
