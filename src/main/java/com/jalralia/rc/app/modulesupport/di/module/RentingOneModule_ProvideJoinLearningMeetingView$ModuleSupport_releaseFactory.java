/*
 * Supplies the RentingOneContract.View binding as a Dagger Factory, reading the module's getView
 * on every get() and turning a null view into a NullPointerException.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.RentingOneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RentingOneModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory implements Factory<RentingOneContract.View> {
  private final RentingOneModule module;

  public RentingOneModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory(RentingOneModule module) {
    this.module = module;
  }

  @Override
  public RentingOneContract.View get() {
    return provide(module);
  }

  public static RentingOneModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory create(RentingOneModule module) {
    return new RentingOneModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory(module);
  }

  /** Proxies {@link RentingOneModule#getView()}. */
  public static RentingOneContract.View provide(RentingOneModule instance) {
    return provideNonNull(
        instance);
  }

  /**
   * Both get() and provide end here; the message below is attached to the exception thrown when
   * getView yields null, while a null module fails earlier at the call itself.
   */
  public static RentingOneContract.View provideNonNull(RentingOneModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
