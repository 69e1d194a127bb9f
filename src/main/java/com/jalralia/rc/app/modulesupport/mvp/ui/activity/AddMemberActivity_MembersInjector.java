/*
 * Injects an AddMemberPresenter into AddMemberActivity for Dagger, using the injectMPresenter
 * helpers of both BaseActivity_MembersInjector and StatusActivity_MembersInjector.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.modulesupport.mvp.presenter.AddMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class AddMemberActivity_MembersInjector implements MembersInjector<AddMemberActivity> {
  private final Provider<AddMemberPresenter> presenterProvider;

  public AddMemberActivity_MembersInjector(Provider<AddMemberPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddMemberActivity> create(
      Provider<AddMemberPresenter> presenterProvider) {
    return new AddMemberActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddMemberActivity instance) {
    // BaseActivity's helper runs before StatusActivity's. Each calls presenterProvider.get()
    // separately, so both receive one presenter only if the provider is scoped to return one.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
