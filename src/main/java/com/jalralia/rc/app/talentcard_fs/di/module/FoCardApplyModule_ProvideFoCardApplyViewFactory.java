/*
 * Supplies FoCardApplyContract.View from a FoCardApplyModule to Dagger; get() and the static
 * provideView both end in requireNonNullView, which reads the view the module was built with. No
 * provider is needed since the view is module state.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.FoCardApplyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FoCardApplyModule_ProvideFoCardApplyViewFactory implements Factory<FoCardApplyContract.View> {
  private final FoCardApplyModule module;

  public FoCardApplyModule_ProvideFoCardApplyViewFactory(FoCardApplyModule module) {
    this.module = module;
  }

  @Override
  public FoCardApplyContract.View get() {
    return provideView(module);
  }

  public static FoCardApplyModule_ProvideFoCardApplyViewFactory create(FoCardApplyModule module) {
    return new FoCardApplyModule_ProvideFoCardApplyViewFactory(module);
  }

  public static FoCardApplyContract.View provideView(FoCardApplyModule instance) {
    return requireNonNullView(instance);
  }

  public static FoCardApplyContract.View requireNonNullView(FoCardApplyModule instance) {
    // A null view makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
