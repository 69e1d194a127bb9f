/*
 * Supplies the SettleDownContractContract.Model binding as a Dagger Factory. A get() call resolves
 * a SettleDownContractModel from the provider held since construction, passes it to the module's
 * provideModel and returns the result after checking it is non-null. The static
 * provideFromProvider and provideNonNull split those steps so either can be used on its own, and
 * since nothing is cached each call repeats both.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.SettleDownContractContract;
import com.jalralia.rc.app.modulesupport.mvp.model.SettleDownContractModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettleDownContractModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory implements Factory<SettleDownContractContract.Model> {
  private final SettleDownContractModule module;

  /**
   * Left untouched by the constructor and create; it is first asked for a value when get() runs.
   */
  private final Provider<SettleDownContractModel> modelProvider;

  public SettleDownContractModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory(
      SettleDownContractModule module, Provider<SettleDownContractModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SettleDownContractContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static SettleDownContractModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory create(
      SettleDownContractModule module, Provider<SettleDownContractModel> modelProvider) {
    return new SettleDownContractModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory(
        module, modelProvider);
  }

  /** Proxies {@link SettleDownContractModule#provideModel(SettleDownContractModel)}. */
  public static SettleDownContractContract.Model provideFromProvider(
      SettleDownContractModule instance, Provider<SettleDownContractModel> modelProvider) {
    return provideNonNull(instance, modelProvider.get());
  }

  /**
   * A null result from provideModel ends in a NullPointerException carrying the message below.
   */
  public static SettleDownContractContract.Model provideNonNull(
      SettleDownContractModule instance, SettleDownContractModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
