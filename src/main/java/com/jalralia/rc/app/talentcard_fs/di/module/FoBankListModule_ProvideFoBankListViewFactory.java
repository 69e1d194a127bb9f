/*
 * Hands Dagger the FoBankListContract.View stored in a FoBankListModule; get() and the static
 * provideView both reach requireNonNullView, which reads that view. No provider is needed because
 * the view is module state.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.FoBankListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FoBankListModule_ProvideFoBankListViewFactory implements Factory<FoBankListContract.View> {
  private final FoBankListModule module;

  public FoBankListModule_ProvideFoBankListViewFactory(FoBankListModule module) {
    this.module = module;
  }

  @Override
  public FoBankListContract.View get() {
    return provideView(module);
  }

  public static FoBankListModule_ProvideFoBankListViewFactory create(FoBankListModule module) {
    return new FoBankListModule_ProvideFoBankListViewFactory(module);
  }

  public static FoBankListContract.View provideView(FoBankListModule instance) {
    return requireNonNullView(instance);
  }

  public static FoBankListContract.View requireNonNullView(FoBankListModule instance) {
    // A null view, for example one passed to the module constructor, makes checkNotNull throw a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
