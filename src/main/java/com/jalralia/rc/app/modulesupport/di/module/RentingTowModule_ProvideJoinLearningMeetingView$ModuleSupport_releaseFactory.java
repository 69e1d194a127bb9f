/*
 * Supplies the RentingTowContract.View binding as a Dagger Factory: get() goes through provide
 * into provideNonNull, which returns the module's getView result or throws when it is null.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.RentingTowContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RentingTowModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory implements Factory<RentingTowContract.View> {
  private final RentingTowModule module;

  public RentingTowModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory(RentingTowModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached, so each call invokes getView again and returns whatever it yields at that
   * moment.
   */
  @Override
  public RentingTowContract.View get() {
    return provide(module);
  }

  /**
   * Same as calling the constructor, offered as a static entry point.
   */
  public static RentingTowModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory create(RentingTowModule module) {
    return new RentingTowModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory(module);
  }

  /** Proxies {@link RentingTowModule#getView()}. */
  public static RentingTowContract.View provide(RentingTowModule instance) {
    return provideNonNull(
        instance);
  }

  public static RentingTowContract.View provideNonNull(RentingTowModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
