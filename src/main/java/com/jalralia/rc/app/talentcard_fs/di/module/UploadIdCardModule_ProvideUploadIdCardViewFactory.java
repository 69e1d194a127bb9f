/*
 * Supplies the UploadIdCardContract.View stored in an UploadIdCardModule. get() goes through
 * provideView to provideViewChecked, which reads module.provideView() and rejects a null value.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.UploadIdCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadIdCardModule_ProvideUploadIdCardViewFactory implements Factory<UploadIdCardContract.View> {
  private final UploadIdCardModule module;

  public UploadIdCardModule_ProvideUploadIdCardViewFactory(UploadIdCardModule module) {
    this.module = module;
  }

  @Override
  public UploadIdCardContract.View get() {
    return provideView(module);
  }

  public static UploadIdCardModule_ProvideUploadIdCardViewFactory create(UploadIdCardModule module) {
    return new UploadIdCardModule_ProvideUploadIdCardViewFactory(module);
  }

  public static UploadIdCardContract.View provideView(UploadIdCardModule module) {
    return provideViewChecked(module);
  }

  public static UploadIdCardContract.View provideViewChecked(UploadIdCardModule module) {
    // The module returns the view passed to its constructor, so a module built with null fails
    // here with a NullPointerException.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
