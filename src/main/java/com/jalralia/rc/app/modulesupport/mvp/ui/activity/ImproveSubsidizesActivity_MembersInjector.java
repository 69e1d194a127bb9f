/*
 * Injects an ImproveSubsidizesPresenter into ImproveSubsidizesActivity for Dagger, using the
 * injectMPresenter helpers of both BaseActivity_MembersInjector and
 * StatusActivity_MembersInjector.
 */
package com.jalralia.rc.app.modulesupport.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.modulesupport.mvp.presenter.ImproveSubsidizesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class ImproveSubsidizesActivity_MembersInjector implements MembersInjector<ImproveSubsidizesActivity> {
  private final Provider<ImproveSubsidizesPresenter> presenterProvider;

  public ImproveSubsidizesActivity_MembersInjector(
      Provider<ImproveSubsidizesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ImproveSubsidizesActivity> create(
      Provider<ImproveSubsidizesPresenter> presenterProvider) {
    return new ImproveSubsidizesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ImproveSubsidizesActivity instance) {
    // The BaseActivity helper is called first. Each helper gets its own presenterProvider.get()
    // result, so the two share one presenter only if the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
