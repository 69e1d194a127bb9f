/*
 * Supplies a SecretaryLibertyContract.Model by obtaining a SecretaryLibertyModel from the provider
 * and passing it to SecretaryLibertyModule.provideSecretaryLibertyModel, which returns it
 * unchanged. Control runs from get() to provideModel to proxyProvideModel. The module and provider
 * are fixed at construction and no result is cached, so every get() calls the provider again.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.SecretaryLibertyContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.SecretaryLibertyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecretaryLibertyModule_ProvideSecretaryLibertyModelFactory
    implements Factory<SecretaryLibertyContract.Model> {
  private final SecretaryLibertyModule module;

  private final Provider<SecretaryLibertyModel> modelProvider;

  public SecretaryLibertyModule_ProvideSecretaryLibertyModelFactory(
      SecretaryLibertyModule module, Provider<SecretaryLibertyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SecretaryLibertyContract.Model get() {
    return provideModel(module, modelProvider);
  }

  public static SecretaryLibertyModule_ProvideSecretaryLibertyModelFactory create(
      SecretaryLibertyModule module, Provider<SecretaryLibertyModel> modelProvider) {
    return new SecretaryLibertyModule_ProvideSecretaryLibertyModelFactory(module, modelProvider);
  }

  public static SecretaryLibertyContract.Model provideModel(
      SecretaryLibertyModule instance, Provider<SecretaryLibertyModel> modelProvider) {
    return proxyProvideModel(instance, modelProvider.get());
  }

  /**
   * Since the module returns its argument as is, this check fails only if the provider produced
   * null. It then throws a NullPointerException with the message below rather than returning null.
   */
  public static SecretaryLibertyContract.Model proxyProvideModel(
      SecretaryLibertyModule instance, SecretaryLibertyModel model) {
    return Preconditions.checkNotNull(
        instance.provideSecretaryLibertyModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
