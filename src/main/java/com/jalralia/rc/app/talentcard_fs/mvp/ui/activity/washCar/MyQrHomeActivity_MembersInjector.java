/*
 * Lets Dagger fill a MyQrHomeActivity's presenter fields from one MyCarPresenter provider. The
 * static create factory builds the injector. injectMembers then writes both the BaseActivity and
 * the StatusActivity presenter slots through their own injectors, so the base-class fields are set
 * on the same instance.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.washCar;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.MyCarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class MyQrHomeActivity_MembersInjector implements MembersInjector<MyQrHomeActivity> {
  /**
   * Asked once for each field written, so one injectMembers call makes two get calls.
   */
  private final Provider<MyCarPresenter> presenterProvider;

  public MyQrHomeActivity_MembersInjector(Provider<MyCarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyQrHomeActivity> create(
      Provider<MyCarPresenter> presenterProvider) {
    return new MyQrHomeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyQrHomeActivity instance) {
    // Each line fetches from the provider on its own; the two fields hold one object only when the
    // provider returns the same instance on every get.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
