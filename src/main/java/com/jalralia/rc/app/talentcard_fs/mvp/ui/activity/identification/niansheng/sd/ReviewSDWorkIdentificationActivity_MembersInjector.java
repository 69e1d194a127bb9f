/*
 * Implements Dagger's MembersInjector for ReviewSDWorkIdentificationActivity. It keeps an
 * IdentificationPresenter provider and, on injectMembers, writes a presenter into each of the
 * activity's two presenter fields.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.sd;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class ReviewSDWorkIdentificationActivity_MembersInjector implements MembersInjector<ReviewSDWorkIdentificationActivity> {
  private final Provider<IdentificationPresenter> presenterProvider;

  public ReviewSDWorkIdentificationActivity_MembersInjector(
      Provider<IdentificationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Factory form of the constructor. It returns the interface type.
   */
  public static MembersInjector<ReviewSDWorkIdentificationActivity> create(
      Provider<IdentificationPresenter> presenterProvider) {
    return new ReviewSDWorkIdentificationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReviewSDWorkIdentificationActivity instance) {
    // The BaseActivity field is set before the StatusActivity field. Each gets a fresh get()
    // result, so whether both point to one presenter depends on how the provider is bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
