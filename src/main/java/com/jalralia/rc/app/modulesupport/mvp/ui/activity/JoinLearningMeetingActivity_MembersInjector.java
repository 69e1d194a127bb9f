/*
 * Injects a JoinLearningMeetingPresenter into JoinLearningMeetingActivity for Dagger, through the
 * injectMPresenter helpers of both BaseActivity_MembersInjector and
 * StatusActivity_MembersInjector.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.modulesupport.mvp.presenter.JoinLearningMeetingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class JoinLearningMeetingActivity_MembersInjector implements MembersInjector<JoinLearningMeetingActivity> {
  private final Provider<JoinLearningMeetingPresenter> presenterProvider;

  public JoinLearningMeetingActivity_MembersInjector(
      Provider<JoinLearningMeetingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<JoinLearningMeetingActivity> create(
      Provider<JoinLearningMeetingPresenter> presenterProvider) {
    return new JoinLearningMeetingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(JoinLearningMeetingActivity instance) {
    // BaseActivity's helper runs before StatusActivity's. Each calls presenterProvider.get()
    // independently, so the two hold one JoinLearningMeetingPresenter only if the provider is
    // scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
