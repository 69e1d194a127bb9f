/*
 * Supplies AllRightsContract.View by reading the view stored in AllRightsModule, through get,
 * provideInstance and proxyProvideAllRightsView.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.AllRightsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllRightsModule_ProvideAllRightsViewFactory
    implements Factory<AllRightsContract.View> {
  /**
   * Fixed at construction, so get always reaches this module's stored view.
   */
  private final AllRightsModule module;

  public AllRightsModule_ProvideAllRightsViewFactory(AllRightsModule module) {
    this.module = module;
  }

  @Override
  public AllRightsContract.View get() {
    return provideInstance(module);
  }

  public static AllRightsModule_ProvideAllRightsViewFactory create(AllRightsModule module) {
    return new AllRightsModule_ProvideAllRightsViewFactory(module);
  }

  public static AllRightsContract.View provideInstance(AllRightsModule module) {
    return proxyProvideAllRightsView(module);
  }

  public static AllRightsContract.View proxyProvideAllRightsView(AllRightsModule instance) {
    // A null given to the AllRightsModule constructor is caught here as a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        instance.provideAllRightsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
