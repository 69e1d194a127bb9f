/*
 * Gives Dagger the ElectronicCouponContract.View returned by an ElectronicCouponModule, through
 * the chain get(), provideInstance, proxyProvideView, provideView.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.ElectronicCouponContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ElectronicCouponModule_ProvideElectronicCouponViewFactory implements 
        Factory<ElectronicCouponContract.View> {
  /**
   * The only state; every lookup reads the view through this module.
   */
  private final ElectronicCouponModule module;

  public ElectronicCouponModule_ProvideElectronicCouponViewFactory(
      ElectronicCouponModule module) {
    this.module = module;
  }

  @Override
  public ElectronicCouponContract.View get() {
    return provideInstance(module);
  }

  /**
   * Same effect as the constructor; provideView is not called yet.
   */
  public static ElectronicCouponModule_ProvideElectronicCouponViewFactory create(
      ElectronicCouponModule module) {
    return new ElectronicCouponModule_ProvideElectronicCouponViewFactory(module);
  }

  public static ElectronicCouponContract.View provideInstance(ElectronicCouponModule module) {
    return proxyProvideView(module);
  }

  /**
   * Null from provideView is not passed on: checkNotNull throws NullPointerException with the
   * quoted message.
   */
  public static ElectronicCouponContract.View proxyProvideView(ElectronicCouponModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
