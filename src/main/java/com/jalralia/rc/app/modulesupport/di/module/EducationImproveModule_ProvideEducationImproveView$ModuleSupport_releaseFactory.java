/*
 * Supplies the EducationImproveContract.View binding for dependency injection by asking the held
 * EducationImproveModule for its view on every get() call. Control runs from get() to provideView
 * to proxyProvideView, which calls module.getView() and rejects a null result.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.EducationImproveContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EducationImproveModule_ProvideEducationImproveView$ModuleSupport_releaseFactory implements Factory<EducationImproveContract.View> {
  /**
   * Module instance whose getView() is called on each request; it is fixed at construction.
   */
  private final EducationImproveModule module;

  public EducationImproveModule_ProvideEducationImproveView$ModuleSupport_releaseFactory(EducationImproveModule module) {
    this.module = module;
  }

  @Override
  public EducationImproveContract.View get() {
    return provideView(module);
  }

  public static EducationImproveModule_ProvideEducationImproveView$ModuleSupport_releaseFactory create(EducationImproveModule module) {
    return new EducationImproveModule_ProvideEducationImproveView$ModuleSupport_releaseFactory(module);
  }

  public static EducationImproveContract.View provideView(EducationImproveModule module) {
    return proxyProvideView(module);
  }

  public static EducationImproveContract.View proxyProvideView(EducationImproveModule module) {
    // A null view throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
