/*
 * Supplies a RedPacketContract.View by calling provideView on the RedPacketModule given at
 * construction, once per get(). The module field is final, so a factory always answers from the
 * same module instance.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.RedPacketContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RedPacketModule_ProvideRedPacketView$app_prod32ReleaseFactory
    implements Factory<RedPacketContract.View> {
  private final RedPacketModule module;

  public RedPacketModule_ProvideRedPacketView$app_prod32ReleaseFactory(RedPacketModule module) {
    this.module = module;
  }

  @Override
  public RedPacketContract.View get() {
    return provideView(module);
  }

  public static RedPacketModule_ProvideRedPacketView$app_prod32ReleaseFactory create(
      RedPacketModule module) {
    return new RedPacketModule_ProvideRedPacketView$app_prod32ReleaseFactory(module);
  }

  public static RedPacketContract.View provideView(RedPacketModule instance) {
    return proxyProvideView(instance);
  }

  /**
   * Throws a NullPointerException with the message below when the module hands back null, so every
   * caller of get() receives a non-null view.
   */
  public static RedPacketContract.View proxyProvideView(RedPacketModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
