/*
 * Resolves ChangePhoneContract.Model: get() fetches a ChangePhoneModel from modelProvider and
 * routes it through ChangePhoneModule.provideModel, which returns the same object as the contract
 * type. The static provideModel lets a caller that already holds a model skip the provider.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.ChangePhoneContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.ChangePhoneModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePhoneModule_ProvideChangePhoneModelFactory implements Factory<ChangePhoneContract.Model> {
  private final ChangePhoneModule module;

  /**
   * Queried on every get(); nothing here stores the result.
   */
  private final Provider<ChangePhoneModel> modelProvider;

  public ChangePhoneModule_ProvideChangePhoneModelFactory(
      ChangePhoneModule module, Provider<ChangePhoneModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChangePhoneContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static ChangePhoneModule_ProvideChangePhoneModelFactory create(
      ChangePhoneModule module, Provider<ChangePhoneModel> modelProvider) {
    return new ChangePhoneModule_ProvideChangePhoneModelFactory(module, modelProvider);
  }

  public static ChangePhoneContract.Model provideFromProvider(
      ChangePhoneModule module, Provider<ChangePhoneModel> modelProvider) {
    return provideModel(module, modelProvider.get());
  }

  public static ChangePhoneContract.Model provideModel(
      ChangePhoneModule module, ChangePhoneModel model) {
    // Fails with NullPointerException only when the provider supplied null, since the module
    // passes the model straight through.
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
