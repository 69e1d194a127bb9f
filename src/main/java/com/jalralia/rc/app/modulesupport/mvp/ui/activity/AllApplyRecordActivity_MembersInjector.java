/*
 * Injects an AllApplyRecordPresenter into AllApplyRecordActivity, passing it to both the
 * BaseActivity_MembersInjector and StatusActivity_MembersInjector injectMPresenter helpers.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.modulesupport.mvp.presenter.AllApplyRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class AllApplyRecordActivity_MembersInjector implements MembersInjector<AllApplyRecordActivity> {
  private final Provider<AllApplyRecordPresenter> presenterProvider;

  public AllApplyRecordActivity_MembersInjector(Provider<AllApplyRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AllApplyRecordActivity> create(
      Provider<AllApplyRecordPresenter> presenterProvider) {
    return new AllApplyRecordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AllApplyRecordActivity instance) {
    // Two separate get() calls feed the two helpers, BaseActivity's first, so a provider without
    // scoping could hand each helper a different AllApplyRecordPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
