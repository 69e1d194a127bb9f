/*
 * Supplies the sign-up data content screen's View contract. get() passes the held module through
 * provideView and proxyProvideView to the module's provideSignUpDataContentView. No other
 * dependency is held, because the View comes from the module itself.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.SignUpDataContentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignUpDataContentModule_ProvideSignUpDataContentViewFactory implements Factory<SignUpDataContentContract.View> {
  private final SignUpDataContentModule module;

  public SignUpDataContentModule_ProvideSignUpDataContentViewFactory(SignUpDataContentModule module) {
    this.module = module;
  }

  @Override
  public SignUpDataContentContract.View get() {
    return provideView(module);
  }

  public static SignUpDataContentModule_ProvideSignUpDataContentViewFactory create(
      SignUpDataContentModule module) {
    return new SignUpDataContentModule_ProvideSignUpDataContentViewFactory(module);
  }

  public static SignUpDataContentContract.View provideView(SignUpDataContentModule instance) {
    return proxyProvideView(instance);
  }

  public static SignUpDataContentContract.View proxyProvideView(SignUpDataContentModule instance) {
    // A null View from the module ends in a NullPointerException here, so the module must hold a
    // non-null View before the first get().
    return Preconditions.checkNotNull(instance.provideSignUpDataContentView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
