/*
 * Supplies LevelUpdateContract.Model by pulling a LevelUpdateModel from modelProvider and passing
 * it through LevelUpdateModule.provideModel, which returns it unchanged. get() goes through the
 * static provideInstance and provideModel, so the same path is reachable without an instance of
 * this factory.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.LevelUpdateContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.LevelUpdateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LevelUpdateModule_ProvideLevelUpdateModelFactory implements Factory<LevelUpdateContract.Model> {
  private final LevelUpdateModule module;

  private final Provider<LevelUpdateModel> modelProvider;

  public LevelUpdateModule_ProvideLevelUpdateModelFactory(LevelUpdateModule module,
      Provider<LevelUpdateModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LevelUpdateContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static LevelUpdateModule_ProvideLevelUpdateModelFactory create(LevelUpdateModule module,
      Provider<LevelUpdateModel> modelProvider) {
    return new LevelUpdateModule_ProvideLevelUpdateModelFactory(module, modelProvider);
  }

  public static LevelUpdateContract.Model provideInstance(LevelUpdateModule module,
      Provider<LevelUpdateModel> modelProvider) {
    // modelProvider.get() runs on every call, so whether the model is shared depends on that
    // provider.
    return provideModel(module, modelProvider.get());
  }

  /**
   * A null from the provider comes straight back from the module and makes checkNotNull throw a
   * NullPointerException.
   */
  public static LevelUpdateContract.Model provideModel(LevelUpdateModule instance,
      LevelUpdateModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
