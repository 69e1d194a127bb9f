/*
 * Supplies GoodsListForCouponContract.Model to Dagger. get() forwards to provideInstance, which
 * pulls a GoodsListForCouponModel from its provider and hands it to the module's
 * provideGoodsListForCouponModel, and the proxy then rejects a null result. The static methods let
 * callers run the same steps with a module and a provider, without building a factory.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.GoodsListForCouponContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.GoodsListForCouponModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsListForCouponModule_ProvideGoodsListForCouponModelFactory implements Factory<GoodsListForCouponContract.Model> {
  private final GoodsListForCouponModule module;

  /**
   * Asked once per get(), and nothing here keeps the instance between calls.
   */
  private final Provider<GoodsListForCouponModel> modelProvider;

  public GoodsListForCouponModule_ProvideGoodsListForCouponModelFactory(GoodsListForCouponModule module,
      Provider<GoodsListForCouponModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GoodsListForCouponContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static GoodsListForCouponModule_ProvideGoodsListForCouponModelFactory create(
      GoodsListForCouponModule module, Provider<GoodsListForCouponModel> modelProvider) {
    return new GoodsListForCouponModule_ProvideGoodsListForCouponModelFactory(module, modelProvider);
  }

  public static GoodsListForCouponContract.Model provideInstance(
      GoodsListForCouponModule module, Provider<GoodsListForCouponModel> modelProvider) {
    return proxyProvideGoodsListForCouponModel(module, modelProvider.get());
  }

  public static GoodsListForCouponContract.Model proxyProvideGoodsListForCouponModel(
      GoodsListForCouponModule instance, GoodsListForCouponModel model) {
    // A null return is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideGoodsListForCouponModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
