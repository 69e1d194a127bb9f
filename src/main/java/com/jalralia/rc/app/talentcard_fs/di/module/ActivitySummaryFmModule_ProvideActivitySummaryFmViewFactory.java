/*
 * Supplies the ActivitySummaryFmContract.View binding by returning what the module's
 * provideActivitySummaryFmView method gives back, and unlike the model factory it needs no other
 * provider. get delegates to provideInstance, which delegates to proxyProvideView.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.ActivitySummaryFmContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivitySummaryFmModule_ProvideActivitySummaryFmViewFactory
    implements Factory<ActivitySummaryFmContract.View> {
  /**
   * Set once at construction, so each get call asks this same module object.
   */
  private final ActivitySummaryFmModule module;

  public ActivitySummaryFmModule_ProvideActivitySummaryFmViewFactory(
      ActivitySummaryFmModule module) {
    this.module = module;
  }

  @Override
  public ActivitySummaryFmContract.View get() {
    return provideInstance(module);
  }

  public static ActivitySummaryFmModule_ProvideActivitySummaryFmViewFactory create(
      ActivitySummaryFmModule module) {
    return new ActivitySummaryFmModule_ProvideActivitySummaryFmViewFactory(module);
  }

  public static ActivitySummaryFmContract.View provideInstance(ActivitySummaryFmModule module) {
    return proxyProvideView(module);
  }

  public static ActivitySummaryFmContract.View proxyProvideView(ActivitySummaryFmModule instance) {
    // A null view throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideActivitySummaryFmView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
