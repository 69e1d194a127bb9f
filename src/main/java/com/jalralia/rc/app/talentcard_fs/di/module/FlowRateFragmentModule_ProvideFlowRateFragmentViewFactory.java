/*
 * Gives Dagger the FlowRateFragmentContract.View stored in a FlowRateFragmentModule. Unlike the
 * model factory it needs no provider, because the view is module state set at construction; get()
 * and the static provideView both end in requireNonNullView.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.FlowRateFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlowRateFragmentModule_ProvideFlowRateFragmentViewFactory implements Factory<FlowRateFragmentContract.View> {
  private final FlowRateFragmentModule module;

  public FlowRateFragmentModule_ProvideFlowRateFragmentViewFactory(FlowRateFragmentModule module) {
    this.module = module;
  }

  @Override
  public FlowRateFragmentContract.View get() {
    return provideView(module);
  }

  public static FlowRateFragmentModule_ProvideFlowRateFragmentViewFactory create(
      FlowRateFragmentModule module) {
    return new FlowRateFragmentModule_ProvideFlowRateFragmentViewFactory(module);
  }

  public static FlowRateFragmentContract.View provideView(FlowRateFragmentModule instance) {
    return requireNonNullView(instance);
  }

  public static FlowRateFragmentContract.View requireNonNullView(FlowRateFragmentModule instance) {
    // A module built with a null view reaches here and makes checkNotNull throw a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
