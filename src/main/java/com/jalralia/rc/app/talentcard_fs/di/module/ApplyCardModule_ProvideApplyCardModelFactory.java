/*
 * Supplies ApplyCardContract.Model by getting an ApplyCardModel from a Dagger Provider and passing
 * it to ApplyCardModule.provideApplyCardModel, which returns it as the contract. get,
 * provideInstance and proxyProvideApplyCardModel run in that order, with a null check last.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.ApplyCardContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.ApplyCardModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplyCardModule_ProvideApplyCardModelFactory
    implements Factory<ApplyCardContract.Model> {
  private final ApplyCardModule module;

  private final Provider<ApplyCardModel> modelProvider;

  public ApplyCardModule_ProvideApplyCardModelFactory(
      ApplyCardModule module, Provider<ApplyCardModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ApplyCardContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ApplyCardModule_ProvideApplyCardModelFactory create(
      ApplyCardModule module, Provider<ApplyCardModel> modelProvider) {
    return new ApplyCardModule_ProvideApplyCardModelFactory(module, modelProvider);
  }

  public static ApplyCardContract.Model provideInstance(
      ApplyCardModule module, Provider<ApplyCardModel> modelProvider) {
    // The provider runs first, so an error building ApplyCardModel surfaces before the module
    // method is called.
    return proxyProvideApplyCardModel(module, modelProvider.get());
  }

  public static ApplyCardContract.Model proxyProvideApplyCardModel(
      ApplyCardModule instance, ApplyCardModel model) {
    // The module returns its argument unchanged, so this throws only when the provider yields
    // null.
    return Preconditions.checkNotNull(
        instance.provideApplyCardModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
