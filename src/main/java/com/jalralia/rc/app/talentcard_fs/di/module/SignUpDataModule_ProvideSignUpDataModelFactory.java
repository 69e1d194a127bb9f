/*
 * Supplies the sign-up data screen's Model contract. get() takes a SignUpDataModel from
 * modelProvider and passes it to SignUpDataModule.provideModel, which returns it unchanged, then
 * yields it after a null check. The static create, provideModel and proxyProvideModel let callers
 * build the factory or run the chain without one.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.SignUpDataContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.SignUpDataModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignUpDataModule_ProvideSignUpDataModelFactory implements Factory<SignUpDataContract.Model> {
  private final SignUpDataModule module;

  private final Provider<SignUpDataModel> modelProvider;

  public SignUpDataModule_ProvideSignUpDataModelFactory(SignUpDataModule module,
      Provider<SignUpDataModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SignUpDataContract.Model get() {
    return provideModel(module, modelProvider);
  }

  public static SignUpDataModule_ProvideSignUpDataModelFactory create(SignUpDataModule module,
      Provider<SignUpDataModel> modelProvider) {
    return new SignUpDataModule_ProvideSignUpDataModelFactory(module, modelProvider);
  }

  public static SignUpDataContract.Model provideModel(SignUpDataModule instance,
      Provider<SignUpDataModel> modelProvider) {
    // The provider is asked afresh on every call, and this class keeps no instance between calls.
    return proxyProvideModel(instance, modelProvider.get());
  }

  public static SignUpDataContract.Model proxyProvideModel(SignUpDataModule instance,
      SignUpDataModel model) {
    // Throws NullPointerException if provideModel returns null.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
