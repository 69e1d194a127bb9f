/*
 * Supplies a RechargeContract.View by asking the held RechargeModule for its view on each get()
 * call, with no caching here. Both static methods take the module explicitly, so the lookup can
 * run without a factory instance.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.RechargeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RechargeModule_ProvideRechargeViewFactory
    implements Factory<RechargeContract.View> {
  private final RechargeModule module;

  public RechargeModule_ProvideRechargeViewFactory(RechargeModule module) {
    this.module = module;
  }

  @Override
  public RechargeContract.View get() {
    return provideView(module);
  }

  public static RechargeModule_ProvideRechargeViewFactory create(RechargeModule module) {
    return new RechargeModule_ProvideRechargeViewFactory(module);
  }

  public static RechargeContract.View provideView(RechargeModule instance) {
    return proxyProvideView(instance);
  }

  /**
   * A null view from the module surfaces as a NullPointerException carrying the message below, not
   * as a null return.
   */
  public static RechargeContract.View proxyProvideView(RechargeModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
