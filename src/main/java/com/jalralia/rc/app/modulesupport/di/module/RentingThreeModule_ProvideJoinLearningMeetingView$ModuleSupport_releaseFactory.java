/*
 * Supplies the RentingThreeContract.View binding as a Dagger Factory by calling the module's
 * getView each time get() runs and rejecting a null view.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.RentingThreeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RentingThreeModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory implements Factory<RentingThreeContract.View> {
  private final RentingThreeModule module;

  public RentingThreeModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory(RentingThreeModule module) {
    this.module = module;
  }

  @Override
  public RentingThreeContract.View get() {
    return provide(module);
  }

  public static RentingThreeModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory create(RentingThreeModule module) {
    return new RentingThreeModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory(module);
  }

  /** Proxies {@link RentingThreeModule#getView()}. */
  public static RentingThreeContract.View provide(RentingThreeModule instance) {
    return provideNonNull(
        instance);
  }

  /**
   * checkNotNull returns the view unchanged when present and throws a NullPointerException with
   * this message when it is null; a null instance fails on the getView call instead.
   */
  public static RentingThreeContract.View provideNonNull(RentingThreeModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
