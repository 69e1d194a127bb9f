/*
 * Provides FlowLibertyContract.Model: get() calls provideInstance, which pulls a FlowLibertyModel
 * from the stored Provider and passes it with the module to proxyProvideModel, which calls
 * FlowLibertyModule.provideModel and rejects null. Since provideModel returns its argument, the
 * binding is the very object the Provider returned.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.FlowLibertyContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.FlowLibertyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowLibertyModule_ProvideFlowLibertyModelFactory implements 
        Factory<FlowLibertyContract.Model> {
  private final FlowLibertyModule module;

  private final Provider<FlowLibertyModel> provider;

  public FlowLibertyModule_ProvideFlowLibertyModelFactory(FlowLibertyModule module,
      Provider<FlowLibertyModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FlowLibertyContract.Model get() {
    return provideInstance(module, provider);
  }

  public static FlowLibertyModule_ProvideFlowLibertyModelFactory create(FlowLibertyModule module,
      Provider<FlowLibertyModel> provider) {
    return new FlowLibertyModule_ProvideFlowLibertyModelFactory(module, provider);
  }

  /**
   * provider.get() runs on each call, as the factory keeps no result.
   */
  public static FlowLibertyContract.Model provideInstance(FlowLibertyModule module,
      Provider<FlowLibertyModel> provider) {
    return proxyProvideModel(module, provider.get());
  }

  /**
   * A null model from the Provider comes back null from provideModel and throws
   * NullPointerException here.
   */
  public static FlowLibertyContract.Model proxyProvideModel(FlowLibertyModule instance,
      FlowLibertyModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
