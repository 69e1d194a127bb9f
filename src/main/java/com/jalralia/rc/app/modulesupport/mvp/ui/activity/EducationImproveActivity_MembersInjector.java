/*
 * Injects an EducationImprovePresenter into EducationImproveActivity for Dagger, using the
 * injectMPresenter helpers of BaseActivity_MembersInjector and StatusActivity_MembersInjector.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.modulesupport.mvp.presenter.EducationImprovePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class EducationImproveActivity_MembersInjector implements MembersInjector<EducationImproveActivity> {
  private final Provider<EducationImprovePresenter> presenterProvider;

  public EducationImproveActivity_MembersInjector(
      Provider<EducationImprovePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EducationImproveActivity> create(
      Provider<EducationImprovePresenter> presenterProvider) {
    return new EducationImproveActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EducationImproveActivity instance) {
    // BaseActivity's helper is called first and StatusActivity's second. Two get() calls mean both
    // hold the same EducationImprovePresenter only if the provider is scoped to return one.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
