/*
 * Fills TalentOffersActivity's presenter field for Dagger. create wraps the provider;
 * injectMembers sets mPresenter through both the BaseActivity and the StatusActivity injectors,
 * asking the provider once for each.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.TalentOffersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class TalentOffersActivity_MembersInjector implements MembersInjector<TalentOffersActivity> {
  /**
   * Whether repeated get calls return one shared presenter depends on how the component scopes it.
   */
  private final Provider<TalentOffersPresenter> presenterProvider;

  public TalentOffersActivity_MembersInjector(Provider<TalentOffersPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TalentOffersActivity> create(
      Provider<TalentOffersPresenter> presenterProvider) {
    return new TalentOffersActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TalentOffersActivity instance) {
    // The base-class field is set first and the StatusActivity field second, each with its own get
    // call.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
