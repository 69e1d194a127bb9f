/*
 * Supplies the ActivitySummaryContract.View binding straight from the module's
 * provideActivitySummaryView method, with no further dependencies. get, provideInstance and
 * proxyProvideView form a single chain, and the static pair lets callers obtain the view without
 * building a factory.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.ActivitySummaryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivitySummaryModule_ProvideActivitySummaryViewFactory
    implements Factory<ActivitySummaryContract.View> {
  /**
   * Kept for the factory's lifetime, and every get call reads from this module.
   */
  private final ActivitySummaryModule module;

  public ActivitySummaryModule_ProvideActivitySummaryViewFactory(
      ActivitySummaryModule module) {
    this.module = module;
  }

  @Override
  public ActivitySummaryContract.View get() {
    return provideInstance(module);
  }

  public static ActivitySummaryModule_ProvideActivitySummaryViewFactory create(
      ActivitySummaryModule module) {
    return new ActivitySummaryModule_ProvideActivitySummaryViewFactory(module);
  }

  public static ActivitySummaryContract.View provideInstance(ActivitySummaryModule module) {
    return proxyProvideView(module);
  }

  public static ActivitySummaryContract.View proxyProvideView(ActivitySummaryModule instance) {
    // Throws NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(
        instance.provideActivitySummaryView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
