/*
 * Dagger member injector for SetPayPasswordActivity. It keeps a SetPayPasswordPresenter provider,
 * and injectMembers writes a presenter into the activity first through the BaseActivity injector
 * and then through the StatusActivity injector. The static create() wraps the provider in a new
 * injector instance.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.SetPayPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class SetPayPasswordActivity_MembersInjector
    implements MembersInjector<SetPayPasswordActivity> {

  private final Provider<SetPayPasswordPresenter> presenterProvider;

  public SetPayPasswordActivity_MembersInjector(
      Provider<SetPayPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetPayPasswordActivity> create(
      Provider<SetPayPasswordPresenter> presenterProvider) {
    return new SetPayPasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetPayPasswordActivity instance) {
    // get() is invoked once per write, so the two fields match only if the provider hands back a
    // single shared presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
