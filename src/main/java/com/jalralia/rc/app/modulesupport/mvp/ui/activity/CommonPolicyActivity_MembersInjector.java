/*
 * Injects a CommonPolicyActivityPresenter into CommonPolicyActivity for Dagger, through the
 * injectMPresenter helpers of both BaseActivity_MembersInjector and
 * StatusActivity_MembersInjector.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.modulesupport.mvp.presenter.CommonPolicyActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class CommonPolicyActivity_MembersInjector implements MembersInjector<CommonPolicyActivity> {
  private final Provider<CommonPolicyActivityPresenter> presenterProvider;

  public CommonPolicyActivity_MembersInjector(
      Provider<CommonPolicyActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommonPolicyActivity> create(
      Provider<CommonPolicyActivityPresenter> presenterProvider) {
    return new CommonPolicyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommonPolicyActivity instance) {
    // The BaseActivity helper runs before the StatusActivity helper. Each calls
    // presenterProvider.get() on its own, so the two see one presenter only if the provider is
    // scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
