/*
 * Dagger member injector for SettingCompanyActivity. It keeps a SettingCompanyPresenter provider
 * and, on injectMembers, sets the presenter field declared in BaseActivity and the one declared in
 * StatusActivity.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.presenter.SettingCompanyPresenter;

public final class SettingCompanyActivity_MembersInjector implements MembersInjector<SettingCompanyActivity> {
  private final Provider<SettingCompanyPresenter> presenterProvider;

  public SettingCompanyActivity_MembersInjector(Provider<SettingCompanyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingCompanyActivity> create(Provider<SettingCompanyPresenter> presenterProvider) {
    return new SettingCompanyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingCompanyActivity instance) {
    // get() is called once per field, so whether both fields share one presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
