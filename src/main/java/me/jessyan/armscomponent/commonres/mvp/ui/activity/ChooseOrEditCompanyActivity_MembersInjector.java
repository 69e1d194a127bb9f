/*
 * Dagger member injector for ChooseOrEditCompanyActivity. create wraps a SettingCompanyPresenter
 * provider, and injectMembers passes a presenter to the injectors of the two superclasses that
 * each hold a presenter field.
 */
package me.jessyan.armscomponent.commonres.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.presenter.SettingCompanyPresenter;

public final class ChooseOrEditCompanyActivity_MembersInjector implements MembersInjector<ChooseOrEditCompanyActivity> {
  private final Provider<SettingCompanyPresenter> presenterProvider;

  public ChooseOrEditCompanyActivity_MembersInjector(
      Provider<SettingCompanyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseOrEditCompanyActivity> create(
      Provider<SettingCompanyPresenter> presenterProvider) {
    return new ChooseOrEditCompanyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseOrEditCompanyActivity instance) {
    // Each line calls get() separately, so an unscoped provider may hand BaseActivity and
    // StatusActivity two different presenter instances; the StatusActivity field is written last.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
