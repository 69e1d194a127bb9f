/*
 * Exposes the RechargeBillContract.View stored in a RechargeBillModule as a Dagger Factory. get()
 * routes through provideInstance to provideRechargeBillView, which calls provideView() and rejects
 * null.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.RechargeBillContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RechargeBillModule_ProvideRechargeBillViewFactory implements Factory<RechargeBillContract.View> {
  /**
   * The only state. It is read again on each get().
   */
  private final RechargeBillModule module;

  public RechargeBillModule_ProvideRechargeBillViewFactory(RechargeBillModule module) {
    this.module = module;
  }

  @Override
  public RechargeBillContract.View get() {
    return provideInstance(module);
  }

  public static RechargeBillModule_ProvideRechargeBillViewFactory create(
      RechargeBillModule module) {
    return new RechargeBillModule_ProvideRechargeBillViewFactory(module);
  }

  public static RechargeBillContract.View provideInstance(RechargeBillModule module) {
    return provideRechargeBillView(module);
  }

  public static RechargeBillContract.View provideRechargeBillView(RechargeBillModule instance) {
    // A module built with a null view fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
