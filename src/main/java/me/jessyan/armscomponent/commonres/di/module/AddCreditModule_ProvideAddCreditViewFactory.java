/*
 * Adapts AddCreditModule.provideView to the Factory interface. Every get() returns the view the
 * module was constructed with, after a null check.
 */
package me.jessyan.armscomponent.commonres.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.jessyan.armscomponent.commonres.mvp.contract.AddCreditContract;

public final class AddCreditModule_ProvideAddCreditViewFactory implements Factory<AddCreditContract.View> {
  private final AddCreditModule module;

  public AddCreditModule_ProvideAddCreditViewFactory(AddCreditModule module) {
    this.module = module;
  }

  public static AddCreditModule_ProvideAddCreditViewFactory create(AddCreditModule module) {
    return new AddCreditModule_ProvideAddCreditViewFactory(module);
  }

  /**
   * Delegates straight to provideViewChecked, so both static entry points apply the same check.
   */
  public static AddCreditContract.View provideViewValue(AddCreditModule module) {
    return provideViewChecked(module);
  }

  public static AddCreditContract.View provideViewChecked(AddCreditModule module) {
    // A module built with a null view fails here, when the view is first requested, not when the
    // module is created.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AddCreditContract.View get() {
    return provideViewValue(module);
  }
}
