/*
 * Injects an EntrepreneurshipPresenter into EntrepreneurshipActivity for Dagger, through the
 * injectMPresenter helpers of BaseActivity_MembersInjector and StatusActivity_MembersInjector.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.modulesupport.mvp.presenter.EntrepreneurshipPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class EntrepreneurshipActivity_MembersInjector implements MembersInjector<EntrepreneurshipActivity> {
  private final Provider<EntrepreneurshipPresenter> presenterProvider;

  public EntrepreneurshipActivity_MembersInjector(
      Provider<EntrepreneurshipPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EntrepreneurshipActivity> create(
      Provider<EntrepreneurshipPresenter> presenterProvider) {
    return new EntrepreneurshipActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EntrepreneurshipActivity instance) {
    // BaseActivity's helper runs before StatusActivity's. Because get() is called separately for
    // each, both receive one EntrepreneurshipPresenter only if the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
