/*
 * Dagger factory that produces FlowRateFragmentContract.Model. get() forwards the stored module
 * and model provider to the static provideModel, which pulls one FlowRateFragmentModel from the
 * provider and passes it to requireNonNullModel. That method runs the module's provideModel
 * binding and rejects a null result. The static methods can also be called without a factory
 * instance.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.FlowRateFragmentContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.FlowRateFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowRateFragmentModule_ProvideFlowRateFragmentModelFactory implements Factory<FlowRateFragmentContract.Model> {
  private final FlowRateFragmentModule module;

  /**
   * Read on every provideModel call before the module method runs, so each get() on this factory
   * asks it for a model again.
   */
  private final Provider<FlowRateFragmentModel> modelProvider;

  public FlowRateFragmentModule_ProvideFlowRateFragmentModelFactory(FlowRateFragmentModule module,
      Provider<FlowRateFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FlowRateFragmentContract.Model get() {
    return provideModel(module, modelProvider);
  }

  public static FlowRateFragmentModule_ProvideFlowRateFragmentModelFactory create(
      FlowRateFragmentModule module, Provider<FlowRateFragmentModel> modelProvider) {
    return new FlowRateFragmentModule_ProvideFlowRateFragmentModelFactory(module, modelProvider);
  }

  public static FlowRateFragmentContract.Model provideModel(FlowRateFragmentModule instance,
      Provider<FlowRateFragmentModel> modelProvider) {
    return requireNonNullModel(instance, modelProvider.get());
  }

  public static FlowRateFragmentContract.Model requireNonNullModel(FlowRateFragmentModule instance,
      FlowRateFragmentModel model) {
    // On null, checkNotNull throws a NullPointerException carrying this message; a non-null model
    // is returned unchanged.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
