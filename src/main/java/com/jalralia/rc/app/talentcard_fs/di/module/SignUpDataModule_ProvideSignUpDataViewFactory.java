/*
 * Supplies the sign-up data screen's View contract by calling SignUpDataModule.provideView on the
 * held module, which returns the View given to that module's constructor.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.SignUpDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignUpDataModule_ProvideSignUpDataViewFactory implements Factory<SignUpDataContract.View> {
  private final SignUpDataModule module;

  public SignUpDataModule_ProvideSignUpDataViewFactory(SignUpDataModule module) {
    this.module = module;
  }

  @Override
  public SignUpDataContract.View get() {
    return provideView(module);
  }

  public static SignUpDataModule_ProvideSignUpDataViewFactory create(SignUpDataModule module) {
    return new SignUpDataModule_ProvideSignUpDataViewFactory(module);
  }

  public static SignUpDataContract.View provideView(SignUpDataModule instance) {
    return proxyProvideView(instance);
  }

  public static SignUpDataContract.View proxyProvideView(SignUpDataModule instance) {
    // If the module was built with a null View, this throws NullPointerException instead of
    // injecting null.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
