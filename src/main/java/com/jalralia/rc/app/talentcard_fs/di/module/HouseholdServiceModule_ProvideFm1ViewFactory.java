/*
 * Supplies HouseholdServiceContract.View by calling HouseholdServiceModule.provideFm1View, which
 * returns the view stored when the module was built. get() and provideInstance only delegate to
 * the proxy.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.HouseholdServiceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HouseholdServiceModule_ProvideFm1ViewFactory implements Factory<HouseholdServiceContract.View> {
  private final HouseholdServiceModule module;

  public HouseholdServiceModule_ProvideFm1ViewFactory(HouseholdServiceModule module) {  
    this.module = module;
  }

  @Override
  public HouseholdServiceContract.View get() {
    return provideInstance(module);
  }

  public static HouseholdServiceModule_ProvideFm1ViewFactory create(HouseholdServiceModule module) {
    return new HouseholdServiceModule_ProvideFm1ViewFactory(module);
  }

  public static HouseholdServiceContract.View provideInstance(HouseholdServiceModule module) {
    return proxyProvideFm1View(module);
  }

  public static HouseholdServiceContract.View proxyProvideFm1View(HouseholdServiceModule instance) {
    // A module built with a null view makes this throw NullPointerException instead of injecting
    // null.
    return Preconditions.checkNotNull(instance.provideFm1View(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
