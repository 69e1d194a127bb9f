/*
 * Resolves ChangePhoneOldContract.Model: get() takes a ChangePhoneOldModel from modelProvider,
 * passes it to ChangePhoneOldModule.provideModel and returns the result after a null check. The
 * factory keeps the module and provider it was created with and builds nothing itself.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.ChangePhoneOldContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.ChangePhoneOldModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePhoneOldModule_ProvideChangePhoneOldModelFactory implements Factory<ChangePhoneOldContract.Model> {
  private final ChangePhoneOldModule module;

  private final Provider<ChangePhoneOldModel> modelProvider;

  public ChangePhoneOldModule_ProvideChangePhoneOldModelFactory(
      ChangePhoneOldModule module, Provider<ChangePhoneOldModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChangePhoneOldContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static ChangePhoneOldModule_ProvideChangePhoneOldModelFactory create(
      ChangePhoneOldModule module, Provider<ChangePhoneOldModel> modelProvider) {
    return new ChangePhoneOldModule_ProvideChangePhoneOldModelFactory(module, modelProvider);
  }

  public static ChangePhoneOldContract.Model provideFromProvider(
      ChangePhoneOldModule module, Provider<ChangePhoneOldModel> modelProvider) {
    // The provider call runs first; if it throws, the module method is never reached.
    return provideModel(module, modelProvider.get());
  }

  public static ChangePhoneOldContract.Model provideModel(
      ChangePhoneOldModule module, ChangePhoneOldModel model) {
    // A null from the module method throws NullPointerException with this message rather than
    // being injected.
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
