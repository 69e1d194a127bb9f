/*
 * Supplies the SettleDownOneContract.Model binding as a Dagger Factory. Every get() draws a
 * SettleDownOneModel from the held provider, passes it through the module's provideModel and
 * returns the result only when it is not null. No result is kept in a field, so each call repeats
 * the provider lookup and the module call; create and the static helpers reach the same path from
 * outside.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.SettleDownOneContract;
import com.jalralia.rc.app.modulesupport.mvp.model.SettleDownOneModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettleDownOneModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory implements Factory<SettleDownOneContract.Model> {
  private final SettleDownOneModule module;

  private final Provider<SettleDownOneModel> modelProvider;

  public SettleDownOneModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory(
      SettleDownOneModule module, Provider<SettleDownOneModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SettleDownOneContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static SettleDownOneModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory create(
      SettleDownOneModule module, Provider<SettleDownOneModel> modelProvider) {
    return new SettleDownOneModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory(
        module, modelProvider);
  }

  /** Proxies {@link SettleDownOneModule#provideModel(SettleDownOneModel)}. */
  public static SettleDownOneContract.Model provideFromProvider(
      SettleDownOneModule instance, Provider<SettleDownOneModel> modelProvider) {
    // The provider is read before provideModel is called, so an exception while building the model
    // leaves the module method unrun.
    return provideNonNull(instance, modelProvider.get());
  }

  public static SettleDownOneContract.Model provideNonNull(
      SettleDownOneModule instance, SettleDownOneModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
