/*
 * Supplies the SettleDownContractContract.View binding as a Dagger Factory, fetching the module's
 * view through getView on each get() and refusing a null one.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.SettleDownContractContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettleDownContractModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory implements Factory<SettleDownContractContract.View> {
  private final SettleDownContractModule module;

  public SettleDownContractModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory(SettleDownContractModule module) {
    this.module = module;
  }

  /**
   * Every call goes back to the module, so two calls return different views whenever getView does.
   */
  @Override
  public SettleDownContractContract.View get() {
    return provide(module);
  }

  public static SettleDownContractModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory create(SettleDownContractModule module) {
    return new SettleDownContractModule_ProvideJoinLearningMeetingView$ModuleSupport_releaseFactory(module);
  }

  /** Proxies {@link SettleDownContractModule#getView()}. */
  public static SettleDownContractContract.View provide(SettleDownContractModule instance) {
    return provideNonNull(
        instance);
  }

  /**
   * Throws a NullPointerException with the message below when getView returns null; a null
   * instance fails on the call before that.
   */
  public static SettleDownContractContract.View provideNonNull(SettleDownContractModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
