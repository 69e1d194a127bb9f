/*
 * Supplies the sign-up screen's View contract by handing the held SignUpModule to provideView,
 * which returns the View stored when that module was constructed.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.SignUpContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignUpModule_ProvideSignUpViewFactory implements Factory<SignUpContract.View> {
  private final SignUpModule module;

  public SignUpModule_ProvideSignUpViewFactory(SignUpModule module) {
    this.module = module;
  }

  @Override
  public SignUpContract.View get() {
    return provideView(module);
  }

  public static SignUpModule_ProvideSignUpViewFactory create(SignUpModule module) {
    return new SignUpModule_ProvideSignUpViewFactory(module);
  }

  public static SignUpContract.View provideView(SignUpModule instance) {
    return proxyProvideView(instance);
  }

  public static SignUpContract.View proxyProvideView(SignUpModule instance) {
    // Fails with NullPointerException when the stored View is null, so a module created with a
    // null View is caught at injection time.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
