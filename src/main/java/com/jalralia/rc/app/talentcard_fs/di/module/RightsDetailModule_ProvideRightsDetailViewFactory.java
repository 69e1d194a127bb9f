/*
 * Supplies the RightsDetailContract.View stored in the RightsDetailModule passed at construction,
 * fetching it through provideRightsDetailView on each get().
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.RightsDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RightsDetailModule_ProvideRightsDetailViewFactory
    implements Factory<RightsDetailContract.View> {
  private final RightsDetailModule module;

  /**
   * The module is kept for the factory's whole lifetime; reading from another module needs a new
   * factory.
   */
  public RightsDetailModule_ProvideRightsDetailViewFactory(RightsDetailModule module) {
    this.module = module;
  }

  @Override
  public RightsDetailContract.View get() {
    return provideView(module);
  }

  public static RightsDetailModule_ProvideRightsDetailViewFactory create(
      RightsDetailModule module) {
    return new RightsDetailModule_ProvideRightsDetailViewFactory(module);
  }

  public static RightsDetailContract.View provideView(RightsDetailModule instance) {
    return proxyProvideView(instance);
  }

  /**
   * The module returns its constructor argument, so a null view there yields a
   * NullPointerException with the message below instead of a null return value.
   */
  public static RightsDetailContract.View proxyProvideView(RightsDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRightsDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
