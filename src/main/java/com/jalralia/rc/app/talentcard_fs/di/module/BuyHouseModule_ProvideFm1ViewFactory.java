/*
 * Resolves BuyHouseContract.View by returning the view stored in BuyHouseModule, with a null check
 * on each get().
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.BuyHouseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuyHouseModule_ProvideFm1ViewFactory implements Factory<BuyHouseContract.View> {
  private final BuyHouseModule module;

  public BuyHouseModule_ProvideFm1ViewFactory(BuyHouseModule module) {
    this.module = module;
  }

  @Override
  public BuyHouseContract.View get() {
    return provideFromModule(module);
  }

  public static BuyHouseModule_ProvideFm1ViewFactory create(BuyHouseModule module) {
    return new BuyHouseModule_ProvideFm1ViewFactory(module);
  }

  public static BuyHouseContract.View provideFromModule(BuyHouseModule module) {
    return provideView(module);
  }

  public static BuyHouseContract.View provideView(BuyHouseModule module) {
    // BuyHouseModule keeps whatever view its constructor received, so a module built with a null
    // view fails here with NullPointerException on first resolution.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
