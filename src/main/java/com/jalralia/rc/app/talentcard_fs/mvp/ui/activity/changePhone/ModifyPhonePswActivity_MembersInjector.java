/*
 * Sets the presenter of ModifyPhonePswActivity. create builds an injector around a Provider of
 * ChangePhoneOldPresenter, and injectMembers copies presenters from it into the mPresenter slots
 * of BaseActivity and StatusActivity, so code at either level sees a presenter once injection has
 * run.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.changePhone;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.ChangePhoneOldPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class ModifyPhonePswActivity_MembersInjector
    implements MembersInjector<ModifyPhonePswActivity> {
  private final Provider<ChangePhoneOldPresenter> changePhoneOldPresenterProvider;

  public ModifyPhonePswActivity_MembersInjector(
      Provider<ChangePhoneOldPresenter> changePhoneOldPresenterProvider) {
    this.changePhoneOldPresenterProvider = changePhoneOldPresenterProvider;
  }

  public static MembersInjector<ModifyPhonePswActivity> create(
      Provider<ChangePhoneOldPresenter> changePhoneOldPresenterProvider) {
    return new ModifyPhonePswActivity_MembersInjector(changePhoneOldPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyPhonePswActivity instance) {
    // Nothing is checked here; whatever the provider returns is passed straight on.
    BaseActivity_MembersInjector.injectMPresenter(instance, changePhoneOldPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, changePhoneOldPresenterProvider.get());
  }
}
