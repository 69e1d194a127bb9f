/*
 * Hands the FlowLibertyContract.View stored in a FlowLibertyModule to Dagger: get() and the static
 * provideView both end in requireNonNullView, which asks the module for its view and checks it.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.FlowLibertyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlowLibertyModule_ProvideFlowLibertyViewFactory implements Factory<FlowLibertyContract.View> {
  private final FlowLibertyModule module;

  public FlowLibertyModule_ProvideFlowLibertyViewFactory(FlowLibertyModule module) {
    this.module = module;
  }

  @Override
  public FlowLibertyContract.View get() {
    return provideView(module);
  }

  public static FlowLibertyModule_ProvideFlowLibertyViewFactory create(FlowLibertyModule module) {
    return new FlowLibertyModule_ProvideFlowLibertyViewFactory(module);
  }

  public static FlowLibertyContract.View provideView(FlowLibertyModule instance) {
    return requireNonNullView(instance);
  }

  public static FlowLibertyContract.View requireNonNullView(FlowLibertyModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // rather than letting null reach the class being injected.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
