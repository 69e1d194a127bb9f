/*
 * Resolves ChangePhoneOldContract.View from ChangePhoneOldModule.provideView, repeating the call
 * on each get() and keeping the module as its only state.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.ChangePhoneOldContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePhoneOldModule_ProvideChangePhoneOldViewFactory implements Factory<ChangePhoneOldContract.View> {
  private final ChangePhoneOldModule module;

  public ChangePhoneOldModule_ProvideChangePhoneOldViewFactory(ChangePhoneOldModule module) {
    this.module = module;
  }

  @Override
  public ChangePhoneOldContract.View get() {
    // Delegates to the static path so instance and static resolution behave identically.
    return provideFromModule(module);
  }

  public static ChangePhoneOldModule_ProvideChangePhoneOldViewFactory create(ChangePhoneOldModule module) {
    return new ChangePhoneOldModule_ProvideChangePhoneOldViewFactory(module);
  }

  public static ChangePhoneOldContract.View provideFromModule(ChangePhoneOldModule module) {
    return provideView(module);
  }

  public static ChangePhoneOldContract.View provideView(ChangePhoneOldModule module) {
    // Null results are rejected here with NullPointerException, so the View binding never injects
    // null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
