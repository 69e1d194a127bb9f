/*
 * Injects a JobImprovePresenter into JobImproveActivity, handing it to the injectMPresenter
 * helpers of BaseActivity_MembersInjector and StatusActivity_MembersInjector.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.modulesupport.mvp.presenter.JobImprovePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class JobImproveActivity_MembersInjector implements MembersInjector<JobImproveActivity> {
  private final Provider<JobImprovePresenter> presenterProvider;

  public JobImproveActivity_MembersInjector(Provider<JobImprovePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<JobImproveActivity> create(
      Provider<JobImprovePresenter> presenterProvider) {
    return new JobImproveActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(JobImproveActivity instance) {
    // The order is BaseActivity's helper, then StatusActivity's. Separate get() calls mean the
    // same JobImprovePresenter reaches both only when the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
