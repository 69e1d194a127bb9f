/*
 * Dagger members injector for VerificationActivity, holding a VerificationPresenter provider given
 * to the constructor or to create. injectMembers sets the presenter field declared by BaseActivity
 * and then the one declared by StatusActivity. It calls get() separately for each, so the two
 * fields share one object only when the provider hands back the same instance.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.VerificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class VerificationActivity_MembersInjector implements MembersInjector<VerificationActivity> {
  private final Provider<VerificationPresenter> verificationPresenterProvider;

  public VerificationActivity_MembersInjector(
      Provider<VerificationPresenter> verificationPresenterProvider) {
    this.verificationPresenterProvider = verificationPresenterProvider;
  }

  public static MembersInjector<VerificationActivity> create(
      Provider<VerificationPresenter> verificationPresenterProvider) {
    return new VerificationActivity_MembersInjector(verificationPresenterProvider);
  }

  @Override
  public void injectMembers(VerificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, verificationPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, verificationPresenterProvider.get());
  }
}
