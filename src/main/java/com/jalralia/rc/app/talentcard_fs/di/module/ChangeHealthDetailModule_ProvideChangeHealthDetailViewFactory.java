/*
 * Resolves ChangeHealthDetailContract.View by returning the view that ChangeHealthDetailModule
 * received in its constructor, checked for null on each get().
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.ChangeHealthDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeHealthDetailModule_ProvideChangeHealthDetailViewFactory implements Factory<ChangeHealthDetailContract.View> {
  private final ChangeHealthDetailModule module;

  public ChangeHealthDetailModule_ProvideChangeHealthDetailViewFactory(ChangeHealthDetailModule module) {
    this.module = module;
  }

  @Override
  public ChangeHealthDetailContract.View get() {
    return provideFromModule(module);
  }

  public static ChangeHealthDetailModule_ProvideChangeHealthDetailViewFactory create(ChangeHealthDetailModule module) {
    return new ChangeHealthDetailModule_ProvideChangeHealthDetailViewFactory(module);
  }

  public static ChangeHealthDetailContract.View provideFromModule(ChangeHealthDetailModule module) {
    return provideView(module);
  }

  public static ChangeHealthDetailContract.View provideView(ChangeHealthDetailModule module) {
    // A module constructed with a null view passes construction silently and fails only here, with
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
