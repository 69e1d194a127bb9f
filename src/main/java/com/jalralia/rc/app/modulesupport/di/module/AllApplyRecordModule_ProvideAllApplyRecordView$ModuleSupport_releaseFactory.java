/*
 * Provides the AllApplyRecordContract.View held by AllApplyRecordModule; every path here, whether
 * get() on an instance or the static provideView, ends in provideChecked, which reads the module's
 * getView method.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.AllApplyRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllApplyRecordModule_ProvideAllApplyRecordView$ModuleSupport_releaseFactory implements Factory<AllApplyRecordContract.View> {
  private final AllApplyRecordModule module;

  public AllApplyRecordModule_ProvideAllApplyRecordView$ModuleSupport_releaseFactory(
      AllApplyRecordModule module) {
    this.module = module;
  }

  @Override
  public AllApplyRecordContract.View get() {
    return provideView(module);
  }

  public static AllApplyRecordModule_ProvideAllApplyRecordView$ModuleSupport_releaseFactory create(
      AllApplyRecordModule module) {
    return new AllApplyRecordModule_ProvideAllApplyRecordView$ModuleSupport_releaseFactory(module);
  }

  public static AllApplyRecordContract.View provideView(AllApplyRecordModule module) {
    return provideChecked(module);
  }

  public static AllApplyRecordContract.View provideChecked(AllApplyRecordModule module) {
    // The view is read on each call; a null view makes checkNotNull throw a NullPointerException
    // carrying this message rather than injecting null.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
