/*
 * Injects a PostNameListPresenter into ChooseFieldActivity, handing it to both
 * BaseActivity_MembersInjector and StatusActivity_MembersInjector through their injectMPresenter
 * helpers.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.modulesupport.mvp.presenter.PostNameListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class ChooseFieldActivity_MembersInjector implements MembersInjector<ChooseFieldActivity> {
  private final Provider<PostNameListPresenter> presenterProvider;

  public ChooseFieldActivity_MembersInjector(Provider<PostNameListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseFieldActivity> create(
      Provider<PostNameListPresenter> presenterProvider) {
    return new ChooseFieldActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseFieldActivity instance) {
    // Each helper receives a separate get() result, BaseActivity's first, so they share one
    // presenter only when the provider is scoped to return a single instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
