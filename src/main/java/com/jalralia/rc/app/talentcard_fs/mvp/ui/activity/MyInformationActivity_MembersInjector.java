/*
 * Gives a MyInformationActivity its presenter. A provider is captured once, either directly or
 * through create, and each injectMembers call assigns presenters to the presenter fields declared
 * by BaseActivity and by StatusActivity, in that order.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.MyInformationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class MyInformationActivity_MembersInjector implements MembersInjector<MyInformationActivity> {
  private final Provider<MyInformationPresenter> presenterProvider;

  public MyInformationActivity_MembersInjector(
      Provider<MyInformationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyInformationActivity> create(
      Provider<MyInformationPresenter> presenterProvider) {
    return new MyInformationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyInformationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // This is a second, separate get() call, so the two fields share one presenter only if the
    // provider returns the same instance each time.
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
