/*
 * Injects an EducationPromotionIncentivePresenter into EducationPromotionIncentiveActivity for
 * Dagger, passing it to the injectMPresenter helpers of both BaseActivity_MembersInjector and
 * StatusActivity_MembersInjector.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.modulesupport.mvp.presenter.EducationPromotionIncentivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class EducationPromotionIncentiveActivity_MembersInjector implements MembersInjector<EducationPromotionIncentiveActivity> {
  private final Provider<EducationPromotionIncentivePresenter> presenterProvider;

  public EducationPromotionIncentiveActivity_MembersInjector(
      Provider<EducationPromotionIncentivePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EducationPromotionIncentiveActivity> create(
      Provider<EducationPromotionIncentivePresenter> presenterProvider) {
    return new EducationPromotionIncentiveActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EducationPromotionIncentiveActivity instance) {
    // The helpers run in a fixed order, BaseActivity's before StatusActivity's. Each gets its own
    // presenterProvider.get() result, which matches the other only when the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
