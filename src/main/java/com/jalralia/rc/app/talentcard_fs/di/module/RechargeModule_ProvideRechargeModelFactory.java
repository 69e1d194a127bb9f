/*
 * Supplies a RechargeContract.Model on demand. It draws a RechargeModel from the held provider,
 * passes it through RechargeModule.provideModel, and rejects a null result. get() routes through
 * the static provideModel and then proxyProvideModel, so a caller that already holds a module and
 * a model can skip the provider.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.RechargeContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.RechargeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RechargeModule_ProvideRechargeModelFactory
    implements Factory<RechargeContract.Model> {
  private final RechargeModule module;

  /**
   * Consulted once for each get(). Whether that yields a fresh or a shared RechargeModel depends
   * on how this provider was built, not on this factory.
   */
  private final Provider<RechargeModel> modelProvider;

  public RechargeModule_ProvideRechargeModelFactory(
      RechargeModule module, Provider<RechargeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RechargeContract.Model get() {
    return provideModel(module, modelProvider);
  }

  public static RechargeModule_ProvideRechargeModelFactory create(
      RechargeModule module, Provider<RechargeModel> modelProvider) {
    return new RechargeModule_ProvideRechargeModelFactory(module, modelProvider);
  }

  public static RechargeContract.Model provideModel(
      RechargeModule instance, Provider<RechargeModel> modelProvider) {
    return proxyProvideModel(instance, modelProvider.get());
  }

  public static RechargeContract.Model proxyProvideModel(
      RechargeModule instance, RechargeModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
