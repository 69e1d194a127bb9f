/*
 * Dagger factory for FoCardApplyContract.Model: get() passes the stored FoCardApplyModule and
 * FoCardApplyModel provider to the static provideModel, which obtains one model from the provider
 * and gives it to requireNonNullModel. That method runs the module's provideModel and throws on a
 * null result.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.FoCardApplyContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.FoCardApplyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FoCardApplyModule_ProvideFoCardApplyModelFactory implements Factory<FoCardApplyContract.Model> {
  private final FoCardApplyModule module;

  /**
   * Asked on each provideModel call, so every get() on this factory requests a model from it
   * again.
   */
  private final Provider<FoCardApplyModel> modelProvider;

  public FoCardApplyModule_ProvideFoCardApplyModelFactory(FoCardApplyModule module,
      Provider<FoCardApplyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FoCardApplyContract.Model get() {
    return provideModel(module, modelProvider);
  }

  public static FoCardApplyModule_ProvideFoCardApplyModelFactory create(FoCardApplyModule module,
      Provider<FoCardApplyModel> modelProvider) {
    return new FoCardApplyModule_ProvideFoCardApplyModelFactory(module, modelProvider);
  }

  public static FoCardApplyContract.Model provideModel(FoCardApplyModule instance,
      Provider<FoCardApplyModel> modelProvider) {
    return requireNonNullModel(instance, modelProvider.get());
  }

  public static FoCardApplyContract.Model requireNonNullModel(FoCardApplyModule instance,
      FoCardApplyModel model) {
    // checkNotNull throws a NullPointerException with this message on null and otherwise returns
    // the model unchanged.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
