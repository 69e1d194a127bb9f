/*
 * Exposes the ImproveSubsidizesContract.View held by ImproveSubsidizesModule as an injectable
 * binding; each get() reaches module.getView() through provideView and proxyProvideView and
 * rejects null.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.ImproveSubsidizesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImproveSubsidizesModule_ProvideImproveSubsidizesView$ModuleSupport_releaseFactory implements Factory<ImproveSubsidizesContract.View> {
  /**
   * The factory's only state, read on every get().
   */
  private final ImproveSubsidizesModule module;

  public ImproveSubsidizesModule_ProvideImproveSubsidizesView$ModuleSupport_releaseFactory(ImproveSubsidizesModule module) {
    this.module = module;
  }

  @Override
  public ImproveSubsidizesContract.View get() {
    return provideView(module);
  }

  /**
   * Gives the same result as calling the constructor directly with this module.
   */
  public static ImproveSubsidizesModule_ProvideImproveSubsidizesView$ModuleSupport_releaseFactory create(ImproveSubsidizesModule module) {
    return new ImproveSubsidizesModule_ProvideImproveSubsidizesView$ModuleSupport_releaseFactory(module);
  }

  public static ImproveSubsidizesContract.View provideView(ImproveSubsidizesModule module) {
    return proxyProvideView(module);
  }

  public static ImproveSubsidizesContract.View proxyProvideView(ImproveSubsidizesModule module) {
    // A null view fails here with a NullPointerException carrying this message, so injection never
    // receives null.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
