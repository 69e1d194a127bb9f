/*
 * Sets the presenter fields of an SDRcpdRatingIdentificationActivity from an
 * IdentificationPresenter provider, following Dagger's MembersInjector contract. The provider is
 * kept in a final field and read on each injection.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.rcpd.sd;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class SDRcpdRatingIdentificationActivity_MembersInjector implements MembersInjector<SDRcpdRatingIdentificationActivity> {
  private final Provider<IdentificationPresenter> presenterProvider;

  public SDRcpdRatingIdentificationActivity_MembersInjector(
      Provider<IdentificationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<SDRcpdRatingIdentificationActivity> create(
      Provider<IdentificationPresenter> presenterProvider) {
    return new SDRcpdRatingIdentificationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SDRcpdRatingIdentificationActivity instance) {
    // Each of the two fields, BaseActivity then StatusActivity, gets a separate get() result. They
    // hold the same presenter only when the provider returns one instance repeatedly.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
