/*
 * Supplies the vehicle-list activity's presenter from a Provider. injectMembers hands it to both
 * the BaseActivity and the StatusActivity injectors and calls presenterProvider.get() separately
 * for each, so whether both fields get the same instance depends on how the provider is scoped.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.vehicleviolation;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jalralia.rc.app.talentcard_fs.mvp.presenter.HomeVehicleViolationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonres.mvp.ui.activity.StatusActivity_MembersInjector;

public final class HomeVehicleViolationActivity_MembersInjector implements MembersInjector<HomeVehicleViolationActivity> {
  /**
   * Set through create or the constructor, and read on every injectMembers call.
   */
  private final Provider<HomeVehicleViolationPresenter> presenterProvider;

  public HomeVehicleViolationActivity_MembersInjector(
      Provider<HomeVehicleViolationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeVehicleViolationActivity> create(
      Provider<HomeVehicleViolationPresenter> presenterProvider) {
    return new HomeVehicleViolationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeVehicleViolationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StatusActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
