/*
 * Supplies AddHealthContract.Model by fetching an AddHealthModel from a Dagger Provider and
 * handing it to AddHealthModule.provideAddHealthModel, which returns that same object as the
 * contract. The path is get, provideInstance, proxyProvideAddHealthModel, ending in a null check.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.AddHealthContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.AddHealthModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddHealthModule_ProvideAddHealthModelFactory
    implements Factory<AddHealthContract.Model> {
  private final AddHealthModule module;

  /**
   * Queried on each get call, and any caching belongs to the provider.
   */
  private final Provider<AddHealthModel> modelProvider;

  public AddHealthModule_ProvideAddHealthModelFactory(
      AddHealthModule module, Provider<AddHealthModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddHealthContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static AddHealthModule_ProvideAddHealthModelFactory create(
      AddHealthModule module, Provider<AddHealthModel> modelProvider) {
    return new AddHealthModule_ProvideAddHealthModelFactory(module, modelProvider);
  }

  public static AddHealthContract.Model provideInstance(
      AddHealthModule module, Provider<AddHealthModel> modelProvider) {
    return proxyProvideAddHealthModel(module, modelProvider.get());
  }

  public static AddHealthContract.Model proxyProvideAddHealthModel(
      AddHealthModule instance, AddHealthModel model) {
    // Because provideAddHealthModel returns its argument unchanged, this check fails only if the
    // provider itself produced null.
    return Preconditions.checkNotNull(
        instance.provideAddHealthModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
