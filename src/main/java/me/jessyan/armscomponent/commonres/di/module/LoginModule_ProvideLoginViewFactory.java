/*
 * Exposes LoginModule.provideView as a Factory. Each get() returns the module's stored view, after
 * a null check.
 */
package me.jessyan.armscomponent.commonres.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.jessyan.armscomponent.commonres.mvp.contract.LoginContract;

public final class LoginModule_ProvideLoginViewFactory implements Factory<LoginContract.View> {
  private final LoginModule module;

  public LoginModule_ProvideLoginViewFactory(LoginModule module) {
    this.module = module;
  }

  public static LoginModule_ProvideLoginViewFactory create(LoginModule module) {
    return new LoginModule_ProvideLoginViewFactory(module);
  }

  /**
   * Just forwards to provideViewChecked, keeping one null check for both paths.
   */
  public static LoginContract.View provideViewValue(LoginModule module) {
    return provideViewChecked(module);
  }

  public static LoginContract.View provideViewChecked(LoginModule module) {
    // Fails with NullPointerException on first request if the module was given a null view.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LoginContract.View get() {
    return provideViewValue(module);
  }
}
