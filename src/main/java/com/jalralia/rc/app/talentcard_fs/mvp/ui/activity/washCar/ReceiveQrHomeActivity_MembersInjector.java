/*
 * Lets Dagger fill a ReceiveQrHomeActivity's presenter fields from one MyCarPresenter provider.
 * The create factory wraps the provider. injectMembers pushes a presenter into the BaseActivity
 * field and then into the StatusActivity field, by way of each superclass's own injector.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.washCar;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.MyCarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class ReceiveQrHomeActivity_MembersInjector implements MembersInjector<ReceiveQrHomeActivity> {
  /**
   * Held for the life of the injector and queried again on every injectMembers call.
   */
  private final Provider<MyCarPresenter> presenterProvider;

  public ReceiveQrHomeActivity_MembersInjector(Provider<MyCarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReceiveQrHomeActivity> create(
      Provider<MyCarPresenter> presenterProvider) {
    return new ReceiveQrHomeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReceiveQrHomeActivity instance) {
    // Two separate get calls; whether both slots share one presenter depends on the provider's
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
