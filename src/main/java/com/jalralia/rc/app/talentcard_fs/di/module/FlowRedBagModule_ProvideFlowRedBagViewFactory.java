/*
 * Hands Dagger the FlowRedBagContract.View held by a FlowRedBagModule; get() and the static
 * provideView both reach requireNonNullView, which reads the module's view.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.FlowRedBagContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlowRedBagModule_ProvideFlowRedBagViewFactory implements Factory<FlowRedBagContract.View> {
  private final FlowRedBagModule module;

  public FlowRedBagModule_ProvideFlowRedBagViewFactory(FlowRedBagModule module) {
    this.module = module;
  }

  @Override
  public FlowRedBagContract.View get() {
    return provideView(module);
  }

  public static FlowRedBagModule_ProvideFlowRedBagViewFactory create(FlowRedBagModule module) {
    return new FlowRedBagModule_ProvideFlowRedBagViewFactory(module);
  }

  public static FlowRedBagContract.View provideView(FlowRedBagModule instance) {
    return requireNonNullView(instance);
  }

  /**
   * A null view, such as one passed to the module constructor, makes checkNotNull throw a
   * NullPointerException with this message instead of injecting null.
   */
  public static FlowRedBagContract.View requireNonNullView(FlowRedBagModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
