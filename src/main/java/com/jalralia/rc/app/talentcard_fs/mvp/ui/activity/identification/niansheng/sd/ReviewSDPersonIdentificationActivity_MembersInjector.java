/*
 * Hands an IdentificationPresenter to a ReviewSDPersonIdentificationActivity through Dagger's
 * MembersInjector contract. The constructor or create stores a provider, and injectMembers later
 * fills the activity's presenter fields from it.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.sd;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class ReviewSDPersonIdentificationActivity_MembersInjector implements MembersInjector<ReviewSDPersonIdentificationActivity> {
  private final Provider<IdentificationPresenter> presenterProvider;

  public ReviewSDPersonIdentificationActivity_MembersInjector(
      Provider<IdentificationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the injector typed as the
   * interface.
   */
  public static MembersInjector<ReviewSDPersonIdentificationActivity> create(
      Provider<IdentificationPresenter> presenterProvider) {
    return new ReviewSDPersonIdentificationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReviewSDPersonIdentificationActivity instance) {
    // Each field gets its own get() call, so the BaseActivity and StatusActivity fields hold one
    // object only if the provider returns the same instance each time. The BaseActivity field is
    // set first.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
