/*
 * Injects a ProgressPresenter into ProgressActivity for Dagger, using the injectMPresenter helpers
 * of both BaseActivity_MembersInjector and StatusActivity_MembersInjector.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.modulesupport.mvp.presenter.ProgressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class ProgressActivity_MembersInjector implements MembersInjector<ProgressActivity> {
  private final Provider<ProgressPresenter> presenterProvider;

  public ProgressActivity_MembersInjector(Provider<ProgressPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProgressActivity> create(
      Provider<ProgressPresenter> presenterProvider) {
    return new ProgressActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProgressActivity instance) {
    // BaseActivity's helper runs first. Because get() is called once per helper, both receive the
    // same ProgressPresenter only if the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
