/*
 * Supplies the traffic-subsidy contract's Model by fetching a concrete TrafficSubsidizesTowModel
 * from its provider and passing it through the module's provideModel method. The chain runs get,
 * then provideInstance, then proxyProvideModel. A Dagger component can either hold a factory made
 * by create or call the static methods directly. A null result from the module ends in an
 * exception instead of a null Model.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.TrafficSubsidizesTowContract;
import com.jalralia.rc.app.modulesupport.mvp.model.TrafficSubsidizesTowModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrafficSubsidizesTowModule_ProvideImproveSubsidizesModel$ModuleSupport_releaseFactory implements Factory<TrafficSubsidizesTowContract.Model> {
  private final TrafficSubsidizesTowModule module;

  private final Provider<TrafficSubsidizesTowModel> modelProvider;

  public TrafficSubsidizesTowModule_ProvideImproveSubsidizesModel$ModuleSupport_releaseFactory(TrafficSubsidizesTowModule module, Provider<TrafficSubsidizesTowModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TrafficSubsidizesTowContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static TrafficSubsidizesTowContract.Model provideInstance(TrafficSubsidizesTowModule module, Provider<TrafficSubsidizesTowModel> modelProvider) {
    // The concrete model is requested from its provider on every call, so whether a fresh instance
    // arrives depends on how that provider is scoped.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static TrafficSubsidizesTowModule_ProvideImproveSubsidizesModel$ModuleSupport_releaseFactory create(TrafficSubsidizesTowModule module, Provider<TrafficSubsidizesTowModel> modelProvider) {
    return new TrafficSubsidizesTowModule_ProvideImproveSubsidizesModel$ModuleSupport_releaseFactory(module, modelProvider);
  }

  public static TrafficSubsidizesTowContract.Model proxyProvideModel(TrafficSubsidizesTowModule instance, TrafficSubsidizesTowModel model) {
    // If provideModel returns null, checkNotNull throws a NullPointerException carrying this
    // message, so callers never receive a null Model.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
