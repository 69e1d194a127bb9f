/*
 * Resolves ChangePhoneContract.View by reading the view stored in ChangePhoneModule; get(),
 * provideFromModule and provideView all end in the same null-checked module call.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.ChangePhoneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePhoneModule_ProvideChangePhoneViewFactory implements Factory<ChangePhoneContract.View> {
  private final ChangePhoneModule module;

  public ChangePhoneModule_ProvideChangePhoneViewFactory(ChangePhoneModule module) {
    this.module = module;
  }

  @Override
  public ChangePhoneContract.View get() {
    return provideFromModule(module);
  }

  public static ChangePhoneModule_ProvideChangePhoneViewFactory create(ChangePhoneModule module) {
    return new ChangePhoneModule_ProvideChangePhoneViewFactory(module);
  }

  public static ChangePhoneContract.View provideFromModule(ChangePhoneModule module) {
    return provideView(module);
  }

  public static ChangePhoneContract.View provideView(ChangePhoneModule module) {
    // Because ChangePhoneModule accepts a null view without complaint, a null surfaces here as
    // NullPointerException when the view is first requested.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
