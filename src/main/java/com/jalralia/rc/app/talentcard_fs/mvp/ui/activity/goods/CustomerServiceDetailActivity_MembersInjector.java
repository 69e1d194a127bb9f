/*
 * Supplies a CustomerServiceDetailActivity with its presenter through Dagger's MembersInjector
 * interface. A provider of CustomerServiceDetailPresenter is kept from construction, and each
 * injectMembers call draws presenters from it for the two base-class injectors.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.CustomerServiceDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class CustomerServiceDetailActivity_MembersInjector implements MembersInjector<CustomerServiceDetailActivity> {
  private final Provider<CustomerServiceDetailPresenter> presenterProvider;

  public CustomerServiceDetailActivity_MembersInjector(Provider<CustomerServiceDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the MembersInjector interface
   * type.
   */
  public static MembersInjector<CustomerServiceDetailActivity> create(Provider<CustomerServiceDetailPresenter> presenterProvider) {
    return new CustomerServiceDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomerServiceDetailActivity instance) {
    // get() is called once per hand-off, so both base injectors receive the same object only when
    // the provider returns one instance each time.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
