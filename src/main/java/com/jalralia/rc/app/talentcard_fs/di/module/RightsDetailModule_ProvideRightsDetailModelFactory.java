/*
 * Supplies a RightsDetailContract.Model by taking a RightsDetailModel from the provider and
 * passing it through RightsDetailModule.provideRightsDetailModel, which returns it unchanged, then
 * checking that it is not null. The call path is get() to provideModel to proxyProvideModel.
 * proxyProvideModel accepts a ready model, so it can run without any provider.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.RightsDetailContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.RightsDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RightsDetailModule_ProvideRightsDetailModelFactory
    implements Factory<RightsDetailContract.Model> {
  private final RightsDetailModule module;

  private final Provider<RightsDetailModel> modelProvider;

  public RightsDetailModule_ProvideRightsDetailModelFactory(
      RightsDetailModule module, Provider<RightsDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * No result is stored. Each call repeats the provider lookup and the module call, so any sharing
   * of the model comes from the provider itself.
   */
  @Override
  public RightsDetailContract.Model get() {
    return provideModel(module, modelProvider);
  }

  public static RightsDetailModule_ProvideRightsDetailModelFactory create(
      RightsDetailModule module, Provider<RightsDetailModel> modelProvider) {
    return new RightsDetailModule_ProvideRightsDetailModelFactory(module, modelProvider);
  }

  public static RightsDetailContract.Model provideModel(
      RightsDetailModule instance, Provider<RightsDetailModel> modelProvider) {
    return proxyProvideModel(instance, modelProvider.get());
  }

  public static RightsDetailContract.Model proxyProvideModel(
      RightsDetailModule instance, RightsDetailModel model) {
    return Preconditions.checkNotNull(
        instance.provideRightsDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
