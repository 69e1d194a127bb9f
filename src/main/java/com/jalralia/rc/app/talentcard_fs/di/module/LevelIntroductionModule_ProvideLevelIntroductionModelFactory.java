/*
 * Supplies LevelIntroductionContract.Model for the LevelIntroductionModule: get() goes through
 * provideInstance, which takes one LevelIntroductionModel from modelProvider. It then goes through
 * provideModel, which hands that model to the module's provideModel. Since that module method
 * returns its argument, the result is the same object the provider gave.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.LevelIntroductionContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.LevelIntroductionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LevelIntroductionModule_ProvideLevelIntroductionModelFactory implements Factory<LevelIntroductionContract.Model> {
  private final LevelIntroductionModule module;

  /**
   * Source of the model objects; it is queried once per get().
   */
  private final Provider<LevelIntroductionModel> modelProvider;

  public LevelIntroductionModule_ProvideLevelIntroductionModelFactory(
      LevelIntroductionModule module, Provider<LevelIntroductionModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LevelIntroductionContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static LevelIntroductionModule_ProvideLevelIntroductionModelFactory create(
      LevelIntroductionModule module, Provider<LevelIntroductionModel> modelProvider) {
    return new LevelIntroductionModule_ProvideLevelIntroductionModelFactory(module, modelProvider);
  }

  public static LevelIntroductionContract.Model provideInstance(LevelIntroductionModule module,
      Provider<LevelIntroductionModel> modelProvider) {
    return provideModel(module, modelProvider.get());
  }

  /**
   * The module's provideModel returns whatever it receives, so checkNotNull here throws a
   * NullPointerException only when modelProvider yielded null.
   */
  public static LevelIntroductionContract.Model provideModel(LevelIntroductionModule instance,
      LevelIntroductionModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
