/*
 * Resolves ChangeHealthDetailContract.Model: get() asks modelProvider for a
 * ChangeHealthDetailModel, passes it to ChangeHealthDetailModule.provideModel, which returns it
 * unchanged, and null-checks the result. The module's ActivityScope is not applied in this class,
 * which caches nothing and calls the provider on every get().
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.ChangeHealthDetailContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.ChangeHealthDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeHealthDetailModule_ProvideChangeHealthDetailModelFactory implements Factory<ChangeHealthDetailContract.Model> {
  private final ChangeHealthDetailModule module;

  private final Provider<ChangeHealthDetailModel> modelProvider;

  public ChangeHealthDetailModule_ProvideChangeHealthDetailModelFactory(
      ChangeHealthDetailModule module, Provider<ChangeHealthDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChangeHealthDetailContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static ChangeHealthDetailModule_ProvideChangeHealthDetailModelFactory create(
      ChangeHealthDetailModule module, Provider<ChangeHealthDetailModel> modelProvider) {
    return new ChangeHealthDetailModule_ProvideChangeHealthDetailModelFactory(module, modelProvider);
  }

  public static ChangeHealthDetailContract.Model provideFromProvider(
      ChangeHealthDetailModule module, Provider<ChangeHealthDetailModel> modelProvider) {
    return provideModel(module, modelProvider.get());
  }

  public static ChangeHealthDetailContract.Model provideModel(
      ChangeHealthDetailModule module, ChangeHealthDetailModel model) {
    // Since the module returns its argument, this throws NullPointerException only if
    // modelProvider.get() returned null.
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
