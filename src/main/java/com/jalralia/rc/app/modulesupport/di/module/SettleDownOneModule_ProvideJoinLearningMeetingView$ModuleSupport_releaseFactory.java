/*
 * Supplies the SettleDownOneContract.View binding as a Dagger Factory: each get() passes through
 * provide to provideNonNull, which returns the module's getView result or throws when it is null.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.SettleDownOneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettleDownOneModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory implements Factory<SettleDownOneContract.View> {
  private final SettleDownOneModule module;

  public SettleDownOneModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory(SettleDownOneModule module) {
    this.module = module;
  }

  @Override
  public SettleDownOneContract.View get() {
    return provide(module);
  }

  /**
   * Static equivalent of the constructor.
   */
  public static SettleDownOneModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory create(SettleDownOneModule module) {
    return new SettleDownOneModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory(module);
  }

  /** Proxies {@link SettleDownOneModule#getView()}. */
  public static SettleDownOneContract.View provide(SettleDownOneModule instance) {
    return provideNonNull(
        instance);
  }

  /**
   * The message below is attached to the NullPointerException raised for a null view; nothing is
   * cached, so each get() calls getView anew.
   */
  public static SettleDownOneContract.View provideNonNull(SettleDownOneModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
