/*
 * Supplies the GoodsConfirmContract.View by calling the module's provideView method. get(),
 * provideInstance and the proxy form one delegation chain that ends in a null check. No other
 * dependency is needed because the view comes from the module itself.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.GoodsConfirmContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsConfirmModule_ProvideGoodsConfirmViewFactory implements Factory<GoodsConfirmContract.View> {
  private final GoodsConfirmModule module;

  public GoodsConfirmModule_ProvideGoodsConfirmViewFactory(GoodsConfirmModule module) {  
    this.module = module;
  }

  @Override
  public GoodsConfirmContract.View get() {
    return provideInstance(module);
  }

  public static GoodsConfirmModule_ProvideGoodsConfirmViewFactory create(GoodsConfirmModule module) {
    return new GoodsConfirmModule_ProvideGoodsConfirmViewFactory(module);
  }

  public static GoodsConfirmContract.View provideInstance(GoodsConfirmModule module) {
    return proxyProvideGoodsConfirmView(module);
  }

  public static GoodsConfirmContract.View proxyProvideGoodsConfirmView(GoodsConfirmModule instance) {
    // If the module holds or returns a null view, this throws NullPointerException rather than
    // injecting null.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
