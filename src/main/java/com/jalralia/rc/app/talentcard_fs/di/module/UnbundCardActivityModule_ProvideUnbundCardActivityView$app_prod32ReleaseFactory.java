/*
 * Supplies the UnbundCardActivityContract.View held by an UnbundCardActivityModule. get() calls
 * the static provideView, which defers to provideViewChecked. That method asks the module for its
 * view and throws if the answer is null. Each get() calls the module again.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.UnbundCardActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnbundCardActivityModule_ProvideUnbundCardActivityView$app_prod32ReleaseFactory implements Factory<UnbundCardActivityContract.View> {
  private final UnbundCardActivityModule module;

  public UnbundCardActivityModule_ProvideUnbundCardActivityView$app_prod32ReleaseFactory(
      UnbundCardActivityModule module) {
    this.module = module;
  }

  @Override
  public UnbundCardActivityContract.View get() {
    return provideView(module);
  }

  public static UnbundCardActivityModule_ProvideUnbundCardActivityView$app_prod32ReleaseFactory create(
      UnbundCardActivityModule module) {
    return new UnbundCardActivityModule_ProvideUnbundCardActivityView$app_prod32ReleaseFactory(module);
  }

  public static UnbundCardActivityContract.View provideView(UnbundCardActivityModule module) {
    // Static entry point for callers without a factory instance; it adds nothing beyond
    // provideViewChecked.
    return provideViewChecked(module);
  }

  public static UnbundCardActivityContract.View provideViewChecked(UnbundCardActivityModule module) {
    // A null view from the module becomes a NullPointerException here with the given message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
