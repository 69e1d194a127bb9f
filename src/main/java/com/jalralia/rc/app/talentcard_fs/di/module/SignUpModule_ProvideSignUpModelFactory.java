/*
 * Supplies the sign-up screen's Model contract. get() obtains a SignUpModel from modelProvider and
 * routes it through SignUpModule.provideModel, which returns it as the contract type. create
 * builds the factory from a module and a provider, while provideModel and proxyProvideModel are
 * the static steps that get() follows.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.SignUpContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.SignUpModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignUpModule_ProvideSignUpModelFactory implements Factory<SignUpContract.Model> {
  private final SignUpModule module;

  private final Provider<SignUpModel> modelProvider;

  public SignUpModule_ProvideSignUpModelFactory(SignUpModule module,
      Provider<SignUpModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SignUpContract.Model get() {
    return provideModel(module, modelProvider);
  }

  public static SignUpModule_ProvideSignUpModelFactory create(SignUpModule module,
      Provider<SignUpModel> modelProvider) {
    return new SignUpModule_ProvideSignUpModelFactory(module, modelProvider);
  }

  public static SignUpContract.Model provideModel(SignUpModule instance,
      Provider<SignUpModel> modelProvider) {
    // A new request goes to modelProvider on each call, because this factory stores no model.
    return proxyProvideModel(instance, modelProvider.get());
  }

  public static SignUpContract.Model proxyProvideModel(SignUpModule instance, SignUpModel model) {
    // A null from provideModel throws NullPointerException here, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
