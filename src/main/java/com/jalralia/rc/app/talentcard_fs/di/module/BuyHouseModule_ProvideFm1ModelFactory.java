/*
 * Resolves BuyHouseContract.Model for the dependency graph: get() takes a BuyHouseModel from
 * modelProvider and passes it through BuyHouseModule.provideModel, which returns that same object
 * typed as the contract, then null-checks it.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.BuyHouseContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.BuyHouseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuyHouseModule_ProvideFm1ModelFactory implements Factory<BuyHouseContract.Model> {
  private final BuyHouseModule module;

  private final Provider<BuyHouseModel> modelProvider;

  public BuyHouseModule_ProvideFm1ModelFactory(
      BuyHouseModule module, Provider<BuyHouseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BuyHouseContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static BuyHouseModule_ProvideFm1ModelFactory create(
      BuyHouseModule module, Provider<BuyHouseModel> modelProvider) {
    return new BuyHouseModule_ProvideFm1ModelFactory(module, modelProvider);
  }

  public static BuyHouseContract.Model provideFromProvider(
      BuyHouseModule module, Provider<BuyHouseModel> modelProvider) {
    return provideModel(module, modelProvider.get());
  }

  public static BuyHouseContract.Model provideModel(
      BuyHouseModule module, BuyHouseModel model) {
    // Because provideModel returns its argument unchanged, this check fails only when
    // modelProvider yielded null; the NullPointerException carries this message.
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
