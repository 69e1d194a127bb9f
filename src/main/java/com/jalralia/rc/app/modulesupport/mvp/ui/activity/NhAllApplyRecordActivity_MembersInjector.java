/*
 * Injects an NhAllApplyRecordPresenter into NhAllApplyRecordActivity for Dagger, using the
 * injectMPresenter helpers of BaseActivity_MembersInjector and StatusActivity_MembersInjector.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.modulesupport.mvp.presenter.NhAllApplyRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class NhAllApplyRecordActivity_MembersInjector implements MembersInjector<NhAllApplyRecordActivity> {
  private final Provider<NhAllApplyRecordPresenter> presenterProvider;

  public NhAllApplyRecordActivity_MembersInjector(
      Provider<NhAllApplyRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NhAllApplyRecordActivity> create(
      Provider<NhAllApplyRecordPresenter> presenterProvider) {
    return new NhAllApplyRecordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NhAllApplyRecordActivity instance) {
    // The BaseActivity helper runs first and the StatusActivity helper second. Each takes its own
    // get() result, which is the same object only when the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
