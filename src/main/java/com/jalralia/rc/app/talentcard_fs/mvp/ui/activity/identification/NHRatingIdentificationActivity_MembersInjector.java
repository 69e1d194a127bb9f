/*
 * Injects an IdentificationPresenter into an NHRatingIdentificationActivity through Dagger's
 * MembersInjector interface. The provider held from construction is read on each injectMembers
 * call, first for the base-activity injector and then for the status-activity injector.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class NHRatingIdentificationActivity_MembersInjector implements MembersInjector<NHRatingIdentificationActivity> {
  private final Provider<IdentificationPresenter> presenterProvider;

  public NHRatingIdentificationActivity_MembersInjector(Provider<IdentificationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Factory form of the constructor that returns the interface type.
   */
  public static MembersInjector<NHRatingIdentificationActivity> create(Provider<IdentificationPresenter> presenterProvider) {
    return new NHRatingIdentificationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NHRatingIdentificationActivity instance) {
    // Each target gets its own get() result, so they hold one object only if the provider repeats
    // a single instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
