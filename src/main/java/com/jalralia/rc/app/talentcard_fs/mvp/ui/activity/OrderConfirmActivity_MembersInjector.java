/*
 * Gives an OrderConfirmActivity its presenter. The injector holds a provider from its constructor
 * or from create, and on each injectMembers call it stores a presenter in the BaseActivity
 * presenter field and then in the StatusActivity presenter field.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.OrderConfirmPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class OrderConfirmActivity_MembersInjector implements MembersInjector<OrderConfirmActivity> {
  private final Provider<OrderConfirmPresenter> presenterProvider;

  public OrderConfirmActivity_MembersInjector(
      Provider<OrderConfirmPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderConfirmActivity> create(
      Provider<OrderConfirmPresenter> presenterProvider) {
    return new OrderConfirmActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderConfirmActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // The provider is asked again instead of reusing the first result, so the fields match only
    // when the provider hands back one shared instance.
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
