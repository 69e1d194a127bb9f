/*
 * Dagger members injector that gives a UserActivity its presenter. The constructor or create keeps
 * the UserPresenter provider. injectMembers writes a presenter into the mPresenter field declared
 * by BaseActivity and again into the one declared by StatusActivity. It calls get() once for each,
 * so both fields hold one object only when the provider returns the same instance.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class UserActivity_MembersInjector implements MembersInjector<UserActivity> {
  private final Provider<UserPresenter> userPresenterProvider;

  public UserActivity_MembersInjector(Provider<UserPresenter> userPresenterProvider) {
    this.userPresenterProvider = userPresenterProvider;
  }

  public static MembersInjector<UserActivity> create(Provider<UserPresenter> userPresenterProvider) {
    return new UserActivity_MembersInjector(userPresenterProvider);
  }

  @Override
  public void injectMembers(UserActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
  }
}
