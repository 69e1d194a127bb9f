/*
 * Produces FlowRedBagContract.Model for Dagger. get() hands the stored module and provider to the
 * static provideModel, which takes one FlowRedBagModel from the provider and gives it to
 * requireNonNullModel; that method calls the module's provideModel and fails on null. The static
 * methods work without a factory instance.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.FlowRedBagContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.FlowRedBagModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowRedBagModule_ProvideFlowRedBagModelFactory implements Factory<FlowRedBagContract.Model> {
  private final FlowRedBagModule module;

  private final Provider<FlowRedBagModel> modelProvider;

  public FlowRedBagModule_ProvideFlowRedBagModelFactory(FlowRedBagModule module,
      Provider<FlowRedBagModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FlowRedBagContract.Model get() {
    return provideModel(module, modelProvider);
  }

  public static FlowRedBagModule_ProvideFlowRedBagModelFactory create(FlowRedBagModule module,
      Provider<FlowRedBagModel> modelProvider) {
    return new FlowRedBagModule_ProvideFlowRedBagModelFactory(module, modelProvider);
  }

  public static FlowRedBagContract.Model provideModel(FlowRedBagModule instance,
      Provider<FlowRedBagModel> modelProvider) {
    // The provider is read before the module is called, so a failure while building the model
    // surfaces here, ahead of the null check.
    return requireNonNullModel(instance, modelProvider.get());
  }

  public static FlowRedBagContract.Model requireNonNullModel(FlowRedBagModule instance,
      FlowRedBagModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
