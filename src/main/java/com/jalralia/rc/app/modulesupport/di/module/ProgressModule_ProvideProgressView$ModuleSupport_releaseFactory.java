/*
 * Supplies the ProgressContract.View binding as a Dagger Factory: get() delegates through provide
 * to provideNonNull, which reads the module's getView and throws if it is null.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.ProgressContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProgressModule_ProvideProgressView$ModuleSupport_releaseFactory implements Factory<ProgressContract.View> {
  private final ProgressModule module;

  public ProgressModule_ProvideProgressView$ModuleSupport_releaseFactory(ProgressModule module) {
    this.module = module;
  }

  /**
   * Not cached: two calls invoke getView twice and return whatever it yields each time.
   */
  @Override
  public ProgressContract.View get() {
    return provide(module);
  }

  public static ProgressModule_ProvideProgressView$ModuleSupport_releaseFactory create(ProgressModule module) {
    return new ProgressModule_ProvideProgressView$ModuleSupport_releaseFactory(module);
  }

  /** Proxies {@link ProgressModule#getView()}. */
  public static ProgressContract.View provide(ProgressModule instance) {
    return provideNonNull(
        instance);
  }

  public static ProgressContract.View provideNonNull(ProgressModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
