/*
 * Exposes the AddBankCardContract.View kept by AddBankCardModule as an injectable binding, reading
 * it through the module's getView method each time get() is called.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.AddBankCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddBankCardModule_ProvideAddBankCardView$ModuleSupport_releaseFactory implements Factory<AddBankCardContract.View> {
  private final AddBankCardModule module;

  public AddBankCardModule_ProvideAddBankCardView$ModuleSupport_releaseFactory(
      AddBankCardModule module) {
    this.module = module;
  }

  @Override
  public AddBankCardContract.View get() {
    return provideView(module);
  }

  public static AddBankCardModule_ProvideAddBankCardView$ModuleSupport_releaseFactory create(
      AddBankCardModule module) {
    return new AddBankCardModule_ProvideAddBankCardView$ModuleSupport_releaseFactory(module);
  }

  public static AddBankCardContract.View provideView(AddBankCardModule module) {
    return provideChecked(module);
  }

  public static AddBankCardContract.View provideChecked(AddBankCardModule module) {
    // The view is read from the module on every call; if getView returns null, checkNotNull throws
    // a NullPointerException with this message instead of returning null.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
