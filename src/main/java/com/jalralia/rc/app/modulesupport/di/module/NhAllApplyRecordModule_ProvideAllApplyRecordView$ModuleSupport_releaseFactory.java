/*
 * Supplies NhAllApplyRecordContract.View by asking the stored NhAllApplyRecordModule for getView()
 * on each get(), passing through provideView and proxyProvideView, and rejecting a null view.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.NhAllApplyRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NhAllApplyRecordModule_ProvideAllApplyRecordView$ModuleSupport_releaseFactory implements Factory<NhAllApplyRecordContract.View> {
  /**
   * The factory's sole state, fixed when it is built.
   */
  private final NhAllApplyRecordModule module;

  public NhAllApplyRecordModule_ProvideAllApplyRecordView$ModuleSupport_releaseFactory(NhAllApplyRecordModule module) {
    this.module = module;
  }

  @Override
  public NhAllApplyRecordContract.View get() {
    return provideView(module);
  }

  public static NhAllApplyRecordModule_ProvideAllApplyRecordView$ModuleSupport_releaseFactory create(NhAllApplyRecordModule module) {
    // Builds the factory from just the module, the same as the constructor.
    return new NhAllApplyRecordModule_ProvideAllApplyRecordView$ModuleSupport_releaseFactory(module);
  }

  public static NhAllApplyRecordContract.View provideView(NhAllApplyRecordModule module) {
    return proxyProvideView(module);
  }

  public static NhAllApplyRecordContract.View proxyProvideView(NhAllApplyRecordModule module) {
    // Throws NullPointerException with this message when getView() returns null.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
