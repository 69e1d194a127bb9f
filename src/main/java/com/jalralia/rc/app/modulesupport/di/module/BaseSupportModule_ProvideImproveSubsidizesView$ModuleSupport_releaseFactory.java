/*
 * Makes the BaseSupportContract.View from BaseSupportModule available for injection, calling the
 * module's getView method on each get() through provideView and provideChecked.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.BaseSupportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseSupportModule_ProvideImproveSubsidizesView$ModuleSupport_releaseFactory implements Factory<BaseSupportContract.View> {
  private final BaseSupportModule module;

  public BaseSupportModule_ProvideImproveSubsidizesView$ModuleSupport_releaseFactory(
      BaseSupportModule module) {
    this.module = module;
  }

  @Override
  public BaseSupportContract.View get() {
    return provideView(module);
  }

  public static BaseSupportModule_ProvideImproveSubsidizesView$ModuleSupport_releaseFactory create(
      BaseSupportModule module) {
    return new BaseSupportModule_ProvideImproveSubsidizesView$ModuleSupport_releaseFactory(module);
  }

  public static BaseSupportContract.View provideView(BaseSupportModule module) {
    return provideChecked(module);
  }

  public static BaseSupportContract.View provideChecked(BaseSupportModule module) {
    // If getView returns null, checkNotNull throws a NullPointerException with this message, so a
    // module built without a view fails when the view is first requested.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
