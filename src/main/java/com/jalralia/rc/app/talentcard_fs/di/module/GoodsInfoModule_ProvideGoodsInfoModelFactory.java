/*
 * Supplies GoodsInfoContract.Model by getting a GoodsInfoModel from its provider and passing it to
 * GoodsInfoModule.provideGoodsInfoModel, which returns that same object unchanged. get() runs
 * provideInstance, which runs the proxy, and the result is null-checked.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.GoodsInfoContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.GoodsInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsInfoModule_ProvideGoodsInfoModelFactory implements Factory<GoodsInfoContract.Model> {
  private final GoodsInfoModule module;

  /**
   * Source of the concrete model, whose get() runs on every call of this factory's get() because
   * the factory stores no result.
   */
  private final Provider<GoodsInfoModel> modelProvider;

  public GoodsInfoModule_ProvideGoodsInfoModelFactory(GoodsInfoModule module,
      Provider<GoodsInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GoodsInfoContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static GoodsInfoModule_ProvideGoodsInfoModelFactory create(GoodsInfoModule module,
      Provider<GoodsInfoModel> modelProvider) {
    return new GoodsInfoModule_ProvideGoodsInfoModelFactory(module, modelProvider);
  }

  public static GoodsInfoContract.Model provideInstance(GoodsInfoModule module,
      Provider<GoodsInfoModel> modelProvider) {
    return proxyProvideGoodsInfoModel(module, modelProvider.get());
  }

  public static GoodsInfoContract.Model proxyProvideGoodsInfoModel(GoodsInfoModule instance,
      GoodsInfoModel model) {
    // Since provideGoodsInfoModel returns its argument, this check only fails when the provider
    // itself yields null, which then raises NullPointerException.
    return Preconditions.checkNotNull(instance.provideGoodsInfoModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
