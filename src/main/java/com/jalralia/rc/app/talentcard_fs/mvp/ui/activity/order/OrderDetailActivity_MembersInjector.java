/*
 * Gives an OrderDetailActivity its presenter from the provider passed in; create only wraps the
 * constructor. injectMembers calls the provider twice: once for the field set through
 * BaseActivity's injector and once for StatusActivity's. An unscoped provider therefore supplies
 * two separate presenter instances.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.order;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;
import me.jessyan.armscomponent.commonres.presenter.OrderDetailPresenter;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {

  private final Provider<OrderDetailPresenter> presenterProvider;

  public OrderDetailActivity_MembersInjector(Provider<OrderDetailPresenter>  presenterProvider) {

    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(Provider<OrderDetailPresenter>  presenterProvider) {
    return new OrderDetailActivity_MembersInjector(presenterProvider);
  }


  @Override
  public void injectMembers(OrderDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
