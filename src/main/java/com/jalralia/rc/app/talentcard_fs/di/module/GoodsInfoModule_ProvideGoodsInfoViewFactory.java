/*
 * Supplies GoodsInfoContract.View by reading the view that GoodsInfoModule received in its
 * constructor. get(), provideInstance and the proxy simply delegate down to that call.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.GoodsInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsInfoModule_ProvideGoodsInfoViewFactory implements Factory<GoodsInfoContract.View> {
  private final GoodsInfoModule module;

  public GoodsInfoModule_ProvideGoodsInfoViewFactory(GoodsInfoModule module) {  
    this.module = module;
  }

  @Override
  public GoodsInfoContract.View get() {
    return provideInstance(module);
  }

  public static GoodsInfoModule_ProvideGoodsInfoViewFactory create(GoodsInfoModule module) {
    return new GoodsInfoModule_ProvideGoodsInfoViewFactory(module);
  }

  public static GoodsInfoContract.View provideInstance(GoodsInfoModule module) {
    return proxyProvideGoodsInfoView(module);
  }

  public static GoodsInfoContract.View proxyProvideGoodsInfoView(GoodsInfoModule instance) {
    // provideGoodsInfoView returns the stored field, so a module built with a null view makes this
    // throw NullPointerException at injection time.
    return Preconditions.checkNotNull(instance.provideGoodsInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
