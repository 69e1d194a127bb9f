/*
 * Injects an NhProgressPresenter into NhProgressActivity, passing it to the injectMPresenter
 * helpers of both BaseActivity_MembersInjector and StatusActivity_MembersInjector.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.modulesupport.mvp.presenter.NhProgressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class NhProgressActivity_MembersInjector implements MembersInjector<NhProgressActivity> {
  private final Provider<NhProgressPresenter> presenterProvider;

  public NhProgressActivity_MembersInjector(Provider<NhProgressPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NhProgressActivity> create(
      Provider<NhProgressPresenter> presenterProvider) {
    return new NhProgressActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NhProgressActivity instance) {
    // BaseActivity's helper is called before StatusActivity's. Two separate get() calls mean both
    // hold one NhProgressPresenter only if the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
