/*
 * Injects a SupportHomePresenter into NhSupportHomeActivity for Dagger, through the
 * injectMPresenter helpers of BaseActivity_MembersInjector and StatusActivity_MembersInjector.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.modulesupport.mvp.presenter.SupportHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class NhSupportHomeActivity_MembersInjector implements MembersInjector<NhSupportHomeActivity> {
  private final Provider<SupportHomePresenter> presenterProvider;

  public NhSupportHomeActivity_MembersInjector(Provider<SupportHomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NhSupportHomeActivity> create(
      Provider<SupportHomePresenter> presenterProvider) {
    return new NhSupportHomeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NhSupportHomeActivity instance) {
    // The fixed order is BaseActivity's helper, then StatusActivity's. Each gets its own
    // presenterProvider.get() result, so they share a SupportHomePresenter only when the provider
    // is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
