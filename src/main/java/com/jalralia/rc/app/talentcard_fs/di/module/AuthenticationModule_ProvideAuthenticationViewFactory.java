/*
 * Supplies AuthenticationContract.View by returning the view stored in AuthenticationModule, via
 * get, provideInstance and proxyProvideAuthenticationView.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.AuthenticationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationModule_ProvideAuthenticationViewFactory
    implements Factory<AuthenticationContract.View> {
  /**
   * Fixed for the factory's lifetime, so each get call goes back to this module.
   */
  private final AuthenticationModule module;

  public AuthenticationModule_ProvideAuthenticationViewFactory(AuthenticationModule module) {
    this.module = module;
  }

  @Override
  public AuthenticationContract.View get() {
    return provideInstance(module);
  }

  public static AuthenticationModule_ProvideAuthenticationViewFactory create(
      AuthenticationModule module) {
    return new AuthenticationModule_ProvideAuthenticationViewFactory(module);
  }

  public static AuthenticationContract.View provideInstance(AuthenticationModule module) {
    return proxyProvideAuthenticationView(module);
  }

  public static AuthenticationContract.View proxyProvideAuthenticationView(
      AuthenticationModule instance) {
    // A null handed to the AuthenticationModule constructor is caught here as a
    // NullPointerException with this message, when the view is requested rather than when the
    // module is built.
    return Preconditions.checkNotNull(
        instance.provideAuthenticationView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
