/*
 * Injects a CalculatedAmountPresenter into CalculatedAmountActivity for Dagger through the
 * injectMPresenter helpers of BaseActivity_MembersInjector and StatusActivity_MembersInjector.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.modulesupport.mvp.presenter.CalculatedAmountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class CalculatedAmountActivity_MembersInjector implements MembersInjector<CalculatedAmountActivity> {
  private final Provider<CalculatedAmountPresenter> presenterProvider;

  public CalculatedAmountActivity_MembersInjector(
      Provider<CalculatedAmountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CalculatedAmountActivity> create(
      Provider<CalculatedAmountPresenter> presenterProvider) {
    return new CalculatedAmountActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CalculatedAmountActivity instance) {
    // The order is fixed, BaseActivity's helper before StatusActivity's. Since get() is called
    // once per helper, both hold the same CalculatedAmountPresenter only if the provider is
    // scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
