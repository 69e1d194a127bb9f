/*
 * Supplies CalculatedAmountContract.View from CalculatedAmountModule; get(), provideView and
 * provideChecked form one chain that ends in the module's getView method, and the factory stores
 * only the module, so the view is looked up again on each call.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.CalculatedAmountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalculatedAmountModule_ProvideCalculatedAmountView$ModuleSupport_releaseFactory implements Factory<CalculatedAmountContract.View> {
  private final CalculatedAmountModule module;

  public CalculatedAmountModule_ProvideCalculatedAmountView$ModuleSupport_releaseFactory(
      CalculatedAmountModule module) {
    this.module = module;
  }

  @Override
  public CalculatedAmountContract.View get() {
    return provideView(module);
  }

  public static CalculatedAmountModule_ProvideCalculatedAmountView$ModuleSupport_releaseFactory create(
      CalculatedAmountModule module) {
    return new CalculatedAmountModule_ProvideCalculatedAmountView$ModuleSupport_releaseFactory(module);
  }

  public static CalculatedAmountContract.View provideView(CalculatedAmountModule module) {
    return provideChecked(module);
  }

  public static CalculatedAmountContract.View provideChecked(CalculatedAmountModule module) {
    // checkNotNull throws a NullPointerException with this message when getView returns null, so
    // injection never receives a null view.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
