/*
 * Wraps AddDebitModule.provideView as a Factory. Every get() returns the view the module holds,
 * after a null check.
 */
package me.jessyan.armscomponent.commonres.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.jessyan.armscomponent.commonres.mvp.contract.AddDebitContract;

public final class AddDebitModule_ProvideAddDebitViewFactory implements Factory<AddDebitContract.View> {
  private final AddDebitModule module;

  public AddDebitModule_ProvideAddDebitViewFactory(AddDebitModule module) {
    this.module = module;
  }

  public static AddDebitModule_ProvideAddDebitViewFactory create(AddDebitModule module) {
    return new AddDebitModule_ProvideAddDebitViewFactory(module);
  }

  /**
   * Only forwards to provideViewChecked, keeping a single place for the null check.
   */
  public static AddDebitContract.View provideViewValue(AddDebitModule module) {
    return provideViewChecked(module);
  }

  public static AddDebitContract.View provideViewChecked(AddDebitModule module) {
    // A null view given to the module surfaces here as a NullPointerException on the first
    // request.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AddDebitContract.View get() {
    return provideViewValue(module);
  }
}
