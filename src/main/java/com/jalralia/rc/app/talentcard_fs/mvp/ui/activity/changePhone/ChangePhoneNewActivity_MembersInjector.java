/*
 * Fills the presenter of ChangePhoneNewActivity with a ChangePhoneOldPresenter. The provider
 * passed to create or to the constructor is kept, and each injectMembers call fetches one
 * presenter for BaseActivity's mPresenter and another for StatusActivity's.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.changePhone;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.ChangePhoneOldPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class ChangePhoneNewActivity_MembersInjector
    implements MembersInjector<ChangePhoneNewActivity> {
  /**
   * The presenter type here is ChangePhoneOldPresenter, the same type given to the other
   * phone-change screens in this package.
   */
  private final Provider<ChangePhoneOldPresenter> changePhoneOldPresenterProvider;

  public ChangePhoneNewActivity_MembersInjector(
      Provider<ChangePhoneOldPresenter> changePhoneOldPresenterProvider) {
    this.changePhoneOldPresenterProvider = changePhoneOldPresenterProvider;
  }

  public static MembersInjector<ChangePhoneNewActivity> create(
      Provider<ChangePhoneOldPresenter> changePhoneOldPresenterProvider) {
    return new ChangePhoneNewActivity_MembersInjector(changePhoneOldPresenterProvider);
  }

  @Override
  public void injectMembers(ChangePhoneNewActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, changePhoneOldPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, changePhoneOldPresenterProvider.get());
  }
}
