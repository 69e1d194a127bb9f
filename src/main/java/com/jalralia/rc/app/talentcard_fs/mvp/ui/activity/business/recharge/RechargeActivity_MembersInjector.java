/*
 * Fills RechargeActivity's injected fields from two providers. injectMembers hands the presenter
 * to both base-class injectors, BaseActivity's and then StatusActivity's, and finally stores the
 * Application in the activity's package-visible field.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.business.recharge;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.RechargePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class RechargeActivity_MembersInjector implements MembersInjector<RechargeActivity> {
  private final Provider<RechargePresenter> presenterProvider;

  private final Provider<Application> applicationProvider;

  public RechargeActivity_MembersInjector(Provider<RechargePresenter> presenterProvider,
      Provider<Application> applicationProvider) {
    this.presenterProvider = presenterProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<RechargeActivity> create(
      Provider<RechargePresenter> presenterProvider, Provider<Application> applicationProvider) {
    return new RechargeActivity_MembersInjector(presenterProvider, applicationProvider);
  }

  @Override
  public void injectMembers(RechargeActivity instance) {
    // presenterProvider.get() is called once for each base injector, so each one receives whatever
    // the provider returns on its own call.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Writes the field directly, which is why application in RechargeActivity cannot be private.
   */
  public static void injectApplication(RechargeActivity instance, Application application) {
    instance.application = application;
  }
}
