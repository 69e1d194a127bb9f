/*
 * Supplies the GoodsConfirmContract.Model for Dagger by asking a GoodsConfirmModel provider for a
 * concrete model and passing it through the module's provideModel method. get() delegates to the
 * static provideInstance, which calls the static proxy, so the same path can be run with or
 * without a factory instance. The result is null-checked before it is returned.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.GoodsConfirmContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.GoodsConfirmModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsConfirmModule_ProvideGoodsConfirmModelFactory implements Factory<GoodsConfirmContract.Model> {
  /**
   * Module whose provideModel method turns the concrete model into the contract type.
   */
  private final GoodsConfirmModule module;

  private final Provider<GoodsConfirmModel> modelProvider;

  public GoodsConfirmModule_ProvideGoodsConfirmModelFactory(GoodsConfirmModule module,
      Provider<GoodsConfirmModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GoodsConfirmContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static GoodsConfirmModule_ProvideGoodsConfirmModelFactory create(GoodsConfirmModule module,
      Provider<GoodsConfirmModel> modelProvider) {
    return new GoodsConfirmModule_ProvideGoodsConfirmModelFactory(module, modelProvider);
  }

  public static GoodsConfirmContract.Model provideInstance(GoodsConfirmModule module,
      Provider<GoodsConfirmModel> modelProvider) {
    // The provider is asked first, and this class caches nothing, so every get() repeats both the
    // provider call and the module call.
    return proxyProvideGoodsConfirmModel(module, modelProvider.get());
  }

  public static GoodsConfirmContract.Model proxyProvideGoodsConfirmModel(GoodsConfirmModule instance,
      GoodsConfirmModel model) {
    // A null from provideModel makes checkNotNull throw NullPointerException with this message
    // instead of returning null to the injection site.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
