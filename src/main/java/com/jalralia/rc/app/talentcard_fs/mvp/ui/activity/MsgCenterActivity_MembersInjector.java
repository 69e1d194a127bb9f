/*
 * Gives a MsgCenterActivity its presenter. The constructor or the static create method stores a
 * presenter provider, and injectMembers writes a presenter into the activity through two inherited
 * fields: first the BaseActivity field, then the StatusActivity field.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.MsgCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class MsgCenterActivity_MembersInjector implements MembersInjector<MsgCenterActivity> {
  private final Provider<MsgCenterPresenter> presenterProvider;

  public MsgCenterActivity_MembersInjector(Provider<MsgCenterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MsgCenterActivity> create(
      Provider<MsgCenterPresenter> presenterProvider) {
    return new MsgCenterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MsgCenterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // This line makes its own get() call instead of reusing the value from the line above, so
    // whether both fields end up holding the same presenter depends on how the provider is scoped.
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
