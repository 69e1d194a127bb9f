/*
 * Injects ModifyPhoneNumActivity with a ChangePhoneOldPresenter from the provider it was created
 * with. injectMembers gets one presenter per slot and passes them to the BaseActivity and
 * StatusActivity injectors, in that order.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.changePhone;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.ChangePhoneOldPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class ModifyPhoneNumActivity_MembersInjector
    implements MembersInjector<ModifyPhoneNumActivity> {
  private final Provider<ChangePhoneOldPresenter> changePhoneOldPresenterProvider;

  public ModifyPhoneNumActivity_MembersInjector(
      Provider<ChangePhoneOldPresenter> changePhoneOldPresenterProvider) {
    this.changePhoneOldPresenterProvider = changePhoneOldPresenterProvider;
  }

  public static MembersInjector<ModifyPhoneNumActivity> create(
      Provider<ChangePhoneOldPresenter> changePhoneOldPresenterProvider) {
    return new ModifyPhoneNumActivity_MembersInjector(changePhoneOldPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyPhoneNumActivity instance) {
    // Each get() may return a new instance or a shared one, depending on the provider; this class
    // does not cache it.
    BaseActivity_MembersInjector.injectMPresenter(instance, changePhoneOldPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, changePhoneOldPresenterProvider.get());
  }
}
