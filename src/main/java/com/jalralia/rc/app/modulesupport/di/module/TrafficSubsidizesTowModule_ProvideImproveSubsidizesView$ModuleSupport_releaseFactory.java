/*
 * Supplies the traffic-subsidy contract's View by asking the held module for it through
 * provideView. No other dependency is needed, so get and provideInstance only pass the module
 * along to proxyProvideView, where the null check happens.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.TrafficSubsidizesTowContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrafficSubsidizesTowModule_ProvideImproveSubsidizesView$ModuleSupport_releaseFactory implements Factory<TrafficSubsidizesTowContract.View> {
  private final TrafficSubsidizesTowModule module;

  public TrafficSubsidizesTowModule_ProvideImproveSubsidizesView$ModuleSupport_releaseFactory(TrafficSubsidizesTowModule module) {
    this.module = module;
  }

  @Override
  public TrafficSubsidizesTowContract.View get() {
    return provideInstance(module);
  }

  public static TrafficSubsidizesTowContract.View provideInstance(TrafficSubsidizesTowModule module) {
    return proxyProvideView(module);
  }

  public static TrafficSubsidizesTowModule_ProvideImproveSubsidizesView$ModuleSupport_releaseFactory create(TrafficSubsidizesTowModule module) {
    return new TrafficSubsidizesTowModule_ProvideImproveSubsidizesView$ModuleSupport_releaseFactory(module);
  }

  public static TrafficSubsidizesTowContract.View proxyProvideView(TrafficSubsidizesTowModule instance) {
    // A null from provideView raises a NullPointerException with this message rather than handing
    // null to the consumer.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
