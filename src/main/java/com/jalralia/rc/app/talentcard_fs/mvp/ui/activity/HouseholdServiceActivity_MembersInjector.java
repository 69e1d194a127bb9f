/*
 * Dagger members injector that gives HouseholdServiceActivity its presenter. injectMembers writes
 * the presenter through both the BaseActivity and the StatusActivity injectors, calling the
 * provider once for each, so whether both get the same instance depends on the provider's scope.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.HouseholdServicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class HouseholdServiceActivity_MembersInjector implements MembersInjector<HouseholdServiceActivity> {
  private final Provider<HouseholdServicePresenter> presenterProvider;

  public HouseholdServiceActivity_MembersInjector(
      Provider<HouseholdServicePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory used by the generated component to get this injector.
   */
  public static MembersInjector<HouseholdServiceActivity> create(
      Provider<HouseholdServicePresenter> presenterProvider) {
    return new HouseholdServiceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HouseholdServiceActivity instance) {
    // Writes the mPresenter field declared in BaseActivity; the next line writes the one declared
    // in StatusActivity.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
