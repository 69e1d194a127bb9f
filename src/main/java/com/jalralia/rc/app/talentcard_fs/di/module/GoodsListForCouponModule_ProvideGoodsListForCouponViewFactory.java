/*
 * Supplies GoodsListForCouponContract.View by calling provideGoodsListForCouponView on the module
 * it was created with. get() goes through provideInstance to the proxy, so every route ends in the
 * same call and null check, and no other dependency is involved.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.GoodsListForCouponContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsListForCouponModule_ProvideGoodsListForCouponViewFactory implements Factory<GoodsListForCouponContract.View> {
  private final GoodsListForCouponModule module;

  public GoodsListForCouponModule_ProvideGoodsListForCouponViewFactory(GoodsListForCouponModule module) {  
    this.module = module;
  }

  @Override
  public GoodsListForCouponContract.View get() {
    return provideInstance(module);
  }

  public static GoodsListForCouponModule_ProvideGoodsListForCouponViewFactory create(
      GoodsListForCouponModule module) {
    return new GoodsListForCouponModule_ProvideGoodsListForCouponViewFactory(module);
  }

  public static GoodsListForCouponContract.View provideInstance(
      GoodsListForCouponModule module) {
    return proxyProvideGoodsListForCouponView(module);
  }

  public static GoodsListForCouponContract.View proxyProvideGoodsListForCouponView(
      GoodsListForCouponModule instance) {
    // Throws NullPointerException with this message if the module returns null, so a missing view
    // fails here rather than later inside the code that uses it.
    return Preconditions.checkNotNull(instance.provideGoodsListForCouponView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
