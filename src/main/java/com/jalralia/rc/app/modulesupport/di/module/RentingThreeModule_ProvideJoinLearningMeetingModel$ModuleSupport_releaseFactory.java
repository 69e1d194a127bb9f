/*
 * Supplies the RentingThreeContract.Model binding as a Dagger Factory. Each get() pulls a
 * RentingThreeModel out of the held provider, lets the module's provideModel turn it into the
 * contract model and checks the result for null before returning it. create and the two static
 * helpers walk the same route, and since no field holds a result, every call repeats the whole
 * lookup.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.RentingThreeContract;
import com.jalralia.rc.app.modulesupport.mvp.model.RentingThreeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RentingThreeModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory implements Factory<RentingThreeContract.Model> {
  private final RentingThreeModule module;

  /**
   * Read only inside provideFromProvider during get(), not by the constructor, so building the
   * factory does not touch the provider.
   */
  private final Provider<RentingThreeModel> modelProvider;

  public RentingThreeModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory(
      RentingThreeModule module, Provider<RentingThreeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RentingThreeContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static RentingThreeModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory create(
      RentingThreeModule module, Provider<RentingThreeModel> modelProvider) {
    return new RentingThreeModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory(
        module, modelProvider);
  }

  /** Proxies {@link RentingThreeModule#provideModel(RentingThreeModel)}. */
  public static RentingThreeContract.Model provideFromProvider(
      RentingThreeModule instance, Provider<RentingThreeModel> modelProvider) {
    return provideNonNull(instance, modelProvider.get());
  }

  public static RentingThreeContract.Model provideNonNull(
      RentingThreeModule instance, RentingThreeModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
