/*
 * Supplies the RentingOneContract.Model binding as a Dagger Factory. A call to get() resolves a
 * RentingOneModel from the provider passed to the constructor, feeds it to the module's
 * provideModel and returns the outcome once it is known to be non-null. The static helpers let the
 * same lookup run from a module and provider alone, and nothing is kept between calls.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.RentingOneContract;
import com.jalralia.rc.app.modulesupport.mvp.model.RentingOneModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RentingOneModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory implements Factory<RentingOneContract.Model> {
  private final RentingOneModule module;

  private final Provider<RentingOneModel> modelProvider;

  public RentingOneModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory(
      RentingOneModule module, Provider<RentingOneModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RentingOneContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static RentingOneModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory create(
      RentingOneModule module, Provider<RentingOneModel> modelProvider) {
    return new RentingOneModule_ProvideJoinLearningMeetingModel$ModuleSupport_releaseFactory(
        module, modelProvider);
  }

  /** Proxies {@link RentingOneModule#provideModel(RentingOneModel)}. */
  public static RentingOneContract.Model provideFromProvider(
      RentingOneModule instance, Provider<RentingOneModel> modelProvider) {
    // The argument is fetched before provideModel runs, so a failure inside the provider stops the
    // call before the module is touched.
    return provideNonNull(instance, modelProvider.get());
  }

  public static RentingOneContract.Model provideNonNull(
      RentingOneModule instance, RentingOneModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
