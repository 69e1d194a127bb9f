/*
 * Supplies the talent offers screen's Model contract. get() obtains a TalentOffersModel from
 * modelProvider and hands it to TalentOffersModule.provideModel, which returns it as the contract
 * type, then returns it after a null check. The static create, provideModel and proxyProvideModel
 * let the same chain run from a new factory or directly.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.TalentOffersContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.TalentOffersModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TalentOffersModule_ProvideTalentOffersModelFactory implements Factory<TalentOffersContract.Model> {
  private final TalentOffersModule module;

  private final Provider<TalentOffersModel> modelProvider;

  public TalentOffersModule_ProvideTalentOffersModelFactory(TalentOffersModule module,
      Provider<TalentOffersModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TalentOffersContract.Model get() {
    return provideModel(module, modelProvider);
  }

  public static TalentOffersModule_ProvideTalentOffersModelFactory create(TalentOffersModule module,
      Provider<TalentOffersModel> modelProvider) {
    return new TalentOffersModule_ProvideTalentOffersModelFactory(module, modelProvider);
  }

  public static TalentOffersContract.Model provideModel(TalentOffersModule instance,
      Provider<TalentOffersModel> modelProvider) {
    // Every call goes back to modelProvider, because nothing is cached in this factory.
    return proxyProvideModel(instance, modelProvider.get());
  }

  public static TalentOffersContract.Model proxyProvideModel(TalentOffersModule instance,
      TalentOffersModel model) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
