/*
 * Supplies a BankCardActivity with an UnbundCardActivityPresenter through Dagger's MembersInjector
 * contract. The provider is kept from construction, and injectMembers passes a presenter to both
 * the base-activity and the status-activity presenter setters.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.bindCard;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.UnbundCardActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class BankCardActivity_MembersInjector implements MembersInjector<BankCardActivity> {
  private final Provider<UnbundCardActivityPresenter> presenterProvider;

  public BankCardActivity_MembersInjector(Provider<UnbundCardActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BankCardActivity> create(
      Provider<UnbundCardActivityPresenter> presenterProvider) {
    return new BankCardActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BankCardActivity instance) {
    // get() is called once for each setter, so whether both fields end up holding the same
    // presenter depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
