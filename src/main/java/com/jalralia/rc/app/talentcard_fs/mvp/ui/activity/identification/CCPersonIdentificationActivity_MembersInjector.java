/*
 * Supplies a CCPersonIdentificationActivity with an IdentificationPresenter via Dagger's
 * MembersInjector interface. The stored provider is read on each injectMembers call, and its
 * results are passed to the two base-class injectors in a fixed order.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class CCPersonIdentificationActivity_MembersInjector implements MembersInjector<CCPersonIdentificationActivity> {
  private final Provider<IdentificationPresenter> presenterProvider;

  public CCPersonIdentificationActivity_MembersInjector(Provider<IdentificationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Equivalent to the constructor, typed as MembersInjector.
   */
  public static MembersInjector<CCPersonIdentificationActivity> create(Provider<IdentificationPresenter> presenterProvider) {
    return new CCPersonIdentificationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CCPersonIdentificationActivity instance) {
    // get() is called separately for each injector, so whether both receive one object depends on
    // how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
