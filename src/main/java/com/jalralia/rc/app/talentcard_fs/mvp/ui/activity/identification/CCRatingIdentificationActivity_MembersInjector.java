/*
 * Gives a CCRatingIdentificationActivity its IdentificationPresenter through Dagger's
 * MembersInjector interface. The provider kept at construction is queried on each injectMembers
 * call, with the results going first to the base-activity injector and then to the status-activity
 * injector.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class CCRatingIdentificationActivity_MembersInjector implements MembersInjector<CCRatingIdentificationActivity> {
  private final Provider<IdentificationPresenter> presenterProvider;

  public CCRatingIdentificationActivity_MembersInjector(Provider<IdentificationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that returns the new injector as the interface type.
   */
  public static MembersInjector<CCRatingIdentificationActivity> create(Provider<IdentificationPresenter> presenterProvider) {
    return new CCRatingIdentificationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CCRatingIdentificationActivity instance) {
    // Two independent get() calls are made here, so the two targets match only if the provider
    // returns a single instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
