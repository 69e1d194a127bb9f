/*
 * Supplies AllRightsContract.Model: a Dagger Provider yields an AllRightsModel,
 * AllRightsModule.provideAllRightsModel returns it unchanged as the contract, and the result is
 * null-checked. Calls flow get, provideInstance, proxyProvideAllRightsModel.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.AllRightsContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.AllRightsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllRightsModule_ProvideAllRightsModelFactory
    implements Factory<AllRightsContract.Model> {
  private final AllRightsModule module;

  /**
   * Consulted on every get call, and this factory keeps no instance of its own.
   */
  private final Provider<AllRightsModel> modelProvider;

  public AllRightsModule_ProvideAllRightsModelFactory(
      AllRightsModule module, Provider<AllRightsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AllRightsContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static AllRightsModule_ProvideAllRightsModelFactory create(
      AllRightsModule module, Provider<AllRightsModel> modelProvider) {
    return new AllRightsModule_ProvideAllRightsModelFactory(module, modelProvider);
  }

  public static AllRightsContract.Model provideInstance(
      AllRightsModule module, Provider<AllRightsModel> modelProvider) {
    return proxyProvideAllRightsModel(module, modelProvider.get());
  }

  public static AllRightsContract.Model proxyProvideAllRightsModel(
      AllRightsModule instance, AllRightsModel model) {
    // Since the module passes its argument straight through, only a null from the provider can
    // trip this check, which throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideAllRightsModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
