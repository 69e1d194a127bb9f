/*
 * Supplies LevelUpdateInstructionContract.Model: get() calls provideInstance, which takes a
 * LevelUpdateInstructionModel from modelProvider and passes it to provideModel. provideModel in
 * turn calls LevelUpdateInstructionModule.provideModel. That module method returns its argument,
 * so the contract model handed out is the provider's own object, and the static pair can be used
 * without creating a factory.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.LevelUpdateInstructionContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.LevelUpdateInstructionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LevelUpdateInstructionModule_ProvideLevelUpdateInstructionModelFactory implements Factory<LevelUpdateInstructionContract.Model> {
  private final LevelUpdateInstructionModule module;

  private final Provider<LevelUpdateInstructionModel> modelProvider;

  public LevelUpdateInstructionModule_ProvideLevelUpdateInstructionModelFactory(
      LevelUpdateInstructionModule module, Provider<LevelUpdateInstructionModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LevelUpdateInstructionContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static LevelUpdateInstructionModule_ProvideLevelUpdateInstructionModelFactory create(
      LevelUpdateInstructionModule module, Provider<LevelUpdateInstructionModel> modelProvider) {
    return new LevelUpdateInstructionModule_ProvideLevelUpdateInstructionModelFactory(module, modelProvider);
  }

  public static LevelUpdateInstructionContract.Model provideInstance(
      LevelUpdateInstructionModule module, Provider<LevelUpdateInstructionModel> modelProvider) {
    // The provider is consulted on every call, so nothing is cached here.
    return provideModel(module, modelProvider.get());
  }

  /**
   * checkNotNull throws a NullPointerException when the provider gave null, since the module
   * passes its argument straight back.
   */
  public static LevelUpdateInstructionContract.Model provideModel(
      LevelUpdateInstructionModule instance, LevelUpdateInstructionModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
