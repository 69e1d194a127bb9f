/*
 * Provides LifeSubsidyContract.View by calling getView() on the held LifeSubsidyModule each time
 * get() runs, via provideView and proxyProvideView, and refusing null.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.LifeSubsidyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LifeSubsidyModule_ProvideLifeSubsidyView$ModuleSupport_releaseFactory implements Factory<LifeSubsidyContract.View> {
  /**
   * Set once and read on every request.
   */
  private final LifeSubsidyModule module;

  public LifeSubsidyModule_ProvideLifeSubsidyView$ModuleSupport_releaseFactory(LifeSubsidyModule module) {
    this.module = module;
  }

  @Override
  public LifeSubsidyContract.View get() {
    // Nothing is cached, so each call reaches the module again.
    return provideView(module);
  }

  public static LifeSubsidyModule_ProvideLifeSubsidyView$ModuleSupport_releaseFactory create(LifeSubsidyModule module) {
    // Static equivalent of the constructor.
    return new LifeSubsidyModule_ProvideLifeSubsidyView$ModuleSupport_releaseFactory(module);
  }

  public static LifeSubsidyContract.View provideView(LifeSubsidyModule module) {
    return proxyProvideView(module);
  }

  public static LifeSubsidyContract.View proxyProvideView(LifeSubsidyModule module) {
    // A null here throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
