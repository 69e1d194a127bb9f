/*
 * Supplies a HandleIdentificationActivity with an IdentificationPresenter via Dagger's
 * MembersInjector interface. The provider given at construction is read on each injectMembers
 * call, and its results are passed to the two base-class injectors one after the other.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class HandleIdentificationActivity_MembersInjector implements MembersInjector<HandleIdentificationActivity> {
  private final Provider<IdentificationPresenter> presenterProvider;

  public HandleIdentificationActivity_MembersInjector(Provider<IdentificationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Equivalent to the constructor, but returns the interface type.
   */
  public static MembersInjector<HandleIdentificationActivity> create(Provider<IdentificationPresenter> presenterProvider) {
    return new HandleIdentificationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HandleIdentificationActivity instance) {
    // get() runs once for each injector, so both targets receive the same presenter only if the
    // provider repeats one instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
