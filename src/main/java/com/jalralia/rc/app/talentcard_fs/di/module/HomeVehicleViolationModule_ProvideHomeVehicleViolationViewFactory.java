/*
 * Supplies HomeVehicleViolationContract.View by reading the view that HomeVehicleViolationModule
 * took in its constructor. get(), provideInstance and the proxy each delegate one level down,
 * ending in a single null-checked call to the module.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.HomeVehicleViolationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeVehicleViolationModule_ProvideHomeVehicleViolationViewFactory implements Factory<HomeVehicleViolationContract.View> {
  /**
   * The module holding the view is the only input, so this factory needs no provider.
   */
  private final HomeVehicleViolationModule module;

  public HomeVehicleViolationModule_ProvideHomeVehicleViolationViewFactory(
      HomeVehicleViolationModule module) {  
    this.module = module;
  }

  @Override
  public HomeVehicleViolationContract.View get() {
    return provideInstance(module);
  }

  public static HomeVehicleViolationModule_ProvideHomeVehicleViolationViewFactory create(
      HomeVehicleViolationModule module) {
    return new HomeVehicleViolationModule_ProvideHomeVehicleViolationViewFactory(module);
  }

  public static HomeVehicleViolationContract.View provideInstance(
      HomeVehicleViolationModule module) {
    return proxyProvideHomeVehicleViolationView(module);
  }

  public static HomeVehicleViolationContract.View proxyProvideHomeVehicleViolationView(
      HomeVehicleViolationModule instance) {
    // The module constructor stores its argument without checking it, so a null view passed there
    // first fails here with NullPointerException.
    return Preconditions.checkNotNull(instance.provideHomeVehicleViolationView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
