/*
 * Supplies the NhProgressContract.View binding as a Dagger Factory by asking the held module for
 * its view through getView on every get(), with no caching. A null view is turned into a
 * NullPointerException rather than returned.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.NhProgressContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NhProgressModule_ProvideProgressView$ModuleSupport_releaseFactory implements Factory<NhProgressContract.View> {
  private final NhProgressModule module;

  public NhProgressModule_ProvideProgressView$ModuleSupport_releaseFactory(NhProgressModule module) {
    this.module = module;
  }

  @Override
  public NhProgressContract.View get() {
    return provide(module);
  }

  public static NhProgressModule_ProvideProgressView$ModuleSupport_releaseFactory create(NhProgressModule module) {
    return new NhProgressModule_ProvideProgressView$ModuleSupport_releaseFactory(module);
  }

  /** Proxies {@link NhProgressModule#getView()}. */
  public static NhProgressContract.View provide(NhProgressModule instance) {
    return provideNonNull(
        instance);
  }

  /**
   * A null instance fails with a NullPointerException at the getView call, before the null check
   * on its result is reached.
   */
  public static NhProgressContract.View provideNonNull(NhProgressModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
