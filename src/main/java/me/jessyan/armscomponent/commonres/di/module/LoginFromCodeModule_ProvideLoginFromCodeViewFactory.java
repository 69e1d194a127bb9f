/*
 * Turns LoginFromCodeModule.provideView into a Factory. Each get() yields the view stored in the
 * module, after a null check.
 */
package me.jessyan.armscomponent.commonres.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.jessyan.armscomponent.commonres.mvp.contract.LoginFromCodeContract;

public final class LoginFromCodeModule_ProvideLoginFromCodeViewFactory implements Factory<LoginFromCodeContract.View> {
  private final LoginFromCodeModule module;

  public LoginFromCodeModule_ProvideLoginFromCodeViewFactory(LoginFromCodeModule module) {
    this.module = module;
  }

  public static LoginFromCodeModule_ProvideLoginFromCodeViewFactory create(
      LoginFromCodeModule module) {
    return new LoginFromCodeModule_ProvideLoginFromCodeViewFactory(module);
  }

  /**
   * Forwards to provideViewChecked, so callers of either static method receive the same checked
   * value.
   */
  public static LoginFromCodeContract.View provideViewValue(LoginFromCodeModule module) {
    return provideViewChecked(module);
  }

  public static LoginFromCodeContract.View provideViewChecked(LoginFromCodeModule module) {
    // A module constructed with a null view throws NullPointerException here, at the first request
    // rather than at construction.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LoginFromCodeContract.View get() {
    return provideViewValue(module);
  }
}
