/*
 * Supplies EducationImproveContract.Model by fetching an EducationImproveModel from a Provider and
 * passing it to EducationImproveModule.provideModel. get() forwards the stored module and provider
 * to provideFromProvider, which resolves the provider and calls provideChecked; that last step
 * runs the module method and refuses a null result. The static create and provide methods let
 * callers use the same chain with or without a factory instance, and nothing is cached between
 * calls.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.EducationImproveContract;
import com.jalralia.rc.app.modulesupport.mvp.model.EducationImproveModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EducationImproveModule_ProvideEducationImproveModel$ModuleSupport_releaseFactory implements Factory<EducationImproveContract.Model> {
  private final EducationImproveModule module;

  private final Provider<EducationImproveModel> modelProvider;

  public EducationImproveModule_ProvideEducationImproveModel$ModuleSupport_releaseFactory(
      EducationImproveModule module, Provider<EducationImproveModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EducationImproveContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static EducationImproveModule_ProvideEducationImproveModel$ModuleSupport_releaseFactory create(
      EducationImproveModule module, Provider<EducationImproveModel> modelProvider) {
    return new EducationImproveModule_ProvideEducationImproveModel$ModuleSupport_releaseFactory(module, modelProvider);
  }

  public static EducationImproveContract.Model provideFromProvider(EducationImproveModule module,
      Provider<EducationImproveModel> modelProvider) {
    return provideChecked(module, modelProvider.get());
  }

  public static EducationImproveContract.Model provideChecked(EducationImproveModule module,
      EducationImproveModel model) {
    // checkNotNull throws a NullPointerException with this message if provideModel returns null.
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
