/*
 * Supplies the RentingTowContract.Model binding as a Dagger Factory. Every get() asks the held
 * provider for a RentingTowModel, hands it to the module's provideModel and returns the result
 * once a null check passes, storing nothing between calls. The public static methods offer the
 * same two steps, so a caller with only a module and a provider gets the same path without an
 * instance.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.RentingTowContract;
import com.jalralia.rc.app.modulesupport.mvp.model.RentingTowModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RentingTowModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory implements Factory<RentingTowContract.Model> {
  private final RentingTowModule module;

  private final Provider<RentingTowModel> modelProvider;

  public RentingTowModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory(
      RentingTowModule module, Provider<RentingTowModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RentingTowContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static RentingTowModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory create(
      RentingTowModule module, Provider<RentingTowModel> modelProvider) {
    return new RentingTowModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory(
        module, modelProvider);
  }

  /** Proxies {@link RentingTowModule#provideModel(RentingTowModel)}. */
  public static RentingTowContract.Model provideFromProvider(
      RentingTowModule instance, Provider<RentingTowModel> modelProvider) {
    return provideNonNull(instance, modelProvider.get());
  }

  /**
   * A null from provideModel raises a NullPointerException with the message below rather than
   * reaching the caller.
   */
  public static RentingTowContract.Model provideNonNull(
      RentingTowModule instance, RentingTowModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
