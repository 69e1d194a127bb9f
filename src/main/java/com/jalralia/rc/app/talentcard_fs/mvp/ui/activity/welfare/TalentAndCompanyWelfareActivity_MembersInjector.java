/*
 * Lets Dagger fill a TalentAndCompanyWelfareActivity's presenter fields from one
 * TalentAndCompanyWelfarePresenter provider. The create factory wraps the provider. injectMembers
 * sets the BaseActivity presenter slot and then the StatusActivity slot through those classes'
 * injectors, fetching a presenter from the provider for each.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.welfare;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.TalentAndCompanyWelfarePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class TalentAndCompanyWelfareActivity_MembersInjector implements MembersInjector<TalentAndCompanyWelfareActivity> {
  /**
   * Kept for the injector's lifetime; nothing here caches what it returns.
   */
  private final Provider<TalentAndCompanyWelfarePresenter> presenterProvider;

  public TalentAndCompanyWelfareActivity_MembersInjector(
      Provider<TalentAndCompanyWelfarePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TalentAndCompanyWelfareActivity> create(
      Provider<TalentAndCompanyWelfarePresenter> presenterProvider) {
    return new TalentAndCompanyWelfareActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TalentAndCompanyWelfareActivity instance) {
    // Two get calls per injection; shared identity between the two fields rests on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
