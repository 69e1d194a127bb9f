/*
 * Supplies an NHWorkIdentificationActivity with an IdentificationPresenter using Dagger's
 * MembersInjector interface. The provider stored at construction is the only state, and each
 * injectMembers call draws presenters from it for the two base-class injectors in turn.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.IdentificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class NHWorkIdentificationActivity_MembersInjector implements MembersInjector<NHWorkIdentificationActivity> {
  private final Provider<IdentificationPresenter> presenterProvider;

  public NHWorkIdentificationActivity_MembersInjector(Provider<IdentificationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Builds an injector around the provider and returns it as the interface type.
   */
  public static MembersInjector<NHWorkIdentificationActivity> create(Provider<IdentificationPresenter> presenterProvider) {
    return new NHWorkIdentificationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NHWorkIdentificationActivity instance) {
    // get() is called separately for each injector, so whether both targets receive the same
    // presenter depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
