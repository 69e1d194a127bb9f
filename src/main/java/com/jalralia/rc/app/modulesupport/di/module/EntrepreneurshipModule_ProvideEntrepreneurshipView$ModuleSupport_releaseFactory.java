/*
 * Supplies EntrepreneurshipContract.View by calling getView() on the stored EntrepreneurshipModule
 * each time get() runs, passing through provideView and proxyProvideView and refusing a null view.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.EntrepreneurshipContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntrepreneurshipModule_ProvideEntrepreneurshipView$ModuleSupport_releaseFactory implements Factory<EntrepreneurshipContract.View> {
  /**
   * Set once by the constructor or create(); every call reads it.
   */
  private final EntrepreneurshipModule module;

  public EntrepreneurshipModule_ProvideEntrepreneurshipView$ModuleSupport_releaseFactory(EntrepreneurshipModule module) {
    this.module = module;
  }

  @Override
  public EntrepreneurshipContract.View get() {
    // No caching: every call reaches module.getView() again.
    return provideView(module);
  }

  public static EntrepreneurshipModule_ProvideEntrepreneurshipView$ModuleSupport_releaseFactory create(EntrepreneurshipModule module) {
    return new EntrepreneurshipModule_ProvideEntrepreneurshipView$ModuleSupport_releaseFactory(module);
  }

  public static EntrepreneurshipContract.View provideView(EntrepreneurshipModule module) {
    return proxyProvideView(module);
  }

  public static EntrepreneurshipContract.View proxyProvideView(EntrepreneurshipModule module) {
    // A null here surfaces as a NullPointerException with this message.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
