/*
 * Exposes the CommonPolicyActivityContract.View from CommonPolicyActivityModule for injection;
 * get() calls provideView, which calls provideChecked, which reads the module's getView method, so
 * the view is fetched anew on each call.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.CommonPolicyActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonPolicyActivityModule_ProvideCommonPolicyActivityViewFactory implements Factory<CommonPolicyActivityContract.View> {
  private final CommonPolicyActivityModule module;

  public CommonPolicyActivityModule_ProvideCommonPolicyActivityViewFactory(
      CommonPolicyActivityModule module) {
    this.module = module;
  }

  @Override
  public CommonPolicyActivityContract.View get() {
    return provideView(module);
  }

  public static CommonPolicyActivityModule_ProvideCommonPolicyActivityViewFactory create(
      CommonPolicyActivityModule module) {
    return new CommonPolicyActivityModule_ProvideCommonPolicyActivityViewFactory(module);
  }

  public static CommonPolicyActivityContract.View provideView(CommonPolicyActivityModule module) {
    return provideChecked(module);
  }

  public static CommonPolicyActivityContract.View provideChecked(CommonPolicyActivityModule module) {
    // When getView returns null, checkNotNull throws a NullPointerException with this message,
    // stopping injection instead of passing a null view on.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
