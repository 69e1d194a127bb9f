/*
 * Hands an NHPersonIdentificationActivity its IdentificationPresenter via Dagger's MembersInjector
 * interface. The stored provider is queried on each injectMembers call, and the results are passed
 * to the two base-class injectors in a fixed order.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class NHPersonIdentificationActivity_MembersInjector implements MembersInjector<NHPersonIdentificationActivity> {
  private final Provider<IdentificationPresenter> presenterProvider;

  public NHPersonIdentificationActivity_MembersInjector(Provider<IdentificationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Wraps the provider in a new injector, exposed as MembersInjector.
   */
  public static MembersInjector<NHPersonIdentificationActivity> create(Provider<IdentificationPresenter> presenterProvider) {
    return new NHPersonIdentificationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NHPersonIdentificationActivity instance) {
    // The provider is asked once per injector, so the two targets share one instance only when the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
