/*
 * Supplies a CheckInfoActivity with an IdentificationPresenter through Dagger's MembersInjector
 * interface. The provider held from construction is read twice on every injectMembers call, once
 * for each base-class injector.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class CheckInfoActivity_MembersInjector implements MembersInjector<CheckInfoActivity> {
  private final Provider<IdentificationPresenter> presenterProvider;

  public CheckInfoActivity_MembersInjector(Provider<IdentificationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Wraps the provider in a new injector, typed as the interface.
   */
  public static MembersInjector<CheckInfoActivity> create(Provider<IdentificationPresenter> presenterProvider) {
    return new CheckInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CheckInfoActivity instance) {
    // Both targets receive the same object only when the provider returns one instance for
    // repeated get() calls.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
