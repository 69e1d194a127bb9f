/*
 * Wraps RegisterModule.provideView as a Factory. Every get() returns the view held by the module,
 * after a null check.
 */
package me.jessyan.armscomponent.commonres.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.jessyan.armscomponent.commonres.mvp.contract.RegisterContract;

public final class RegisterModule_ProvideRegisterViewFactory implements Factory<RegisterContract.View> {
  private final RegisterModule module;

  public RegisterModule_ProvideRegisterViewFactory(RegisterModule module) {
    this.module = module;
  }

  public static RegisterModule_ProvideRegisterViewFactory create(RegisterModule module) {
    return new RegisterModule_ProvideRegisterViewFactory(module);
  }

  /**
   * Delegates to provideViewChecked so both static methods share the same check.
   */
  public static RegisterContract.View provideViewValue(RegisterModule module) {
    return provideViewChecked(module);
  }

  public static RegisterContract.View provideViewChecked(RegisterModule module) {
    // A null view in the module surfaces here as a NullPointerException when the view is first
    // requested.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RegisterContract.View get() {
    return provideViewValue(module);
  }
}
