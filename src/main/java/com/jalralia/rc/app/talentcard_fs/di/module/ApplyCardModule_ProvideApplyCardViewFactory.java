/*
 * Supplies ApplyCardContract.View by returning the view held in ApplyCardModule, through get,
 * provideInstance and proxyProvideApplyCardView.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.ApplyCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyCardModule_ProvideApplyCardViewFactory
    implements Factory<ApplyCardContract.View> {
  private final ApplyCardModule module;

  public ApplyCardModule_ProvideApplyCardViewFactory(ApplyCardModule module) {
    this.module = module;
  }

  @Override
  public ApplyCardContract.View get() {
    return provideInstance(module);
  }

  /**
   * The static create and provideInstance methods let callers build the factory or fetch the view
   * directly from a module.
   */
  public static ApplyCardModule_ProvideApplyCardViewFactory create(ApplyCardModule module) {
    return new ApplyCardModule_ProvideApplyCardViewFactory(module);
  }

  public static ApplyCardContract.View provideInstance(ApplyCardModule module) {
    return proxyProvideApplyCardView(module);
  }

  public static ApplyCardContract.View proxyProvideApplyCardView(ApplyCardModule instance) {
    // A null given to the ApplyCardModule constructor is rejected here with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideApplyCardView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
