/*
 * Resolves CognizanceProgressContract.Model for the dependency graph: get() pulls a
 * CognizanceProgressModel from modelProvider, passes it to CognizanceProgressModule.provideModel,
 * and returns the non-null result. Every get() repeats both steps, since the class stores only the
 * module and the provider.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.CognizanceProgressContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.CognizanceProgressModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CognizanceProgressModule_ProvideProgressModel$app_prod32ReleaseFactory implements Factory<CognizanceProgressContract.Model> {
  private final CognizanceProgressModule module;

  private final Provider<CognizanceProgressModel> modelProvider;

  public CognizanceProgressModule_ProvideProgressModel$app_prod32ReleaseFactory(
      CognizanceProgressModule module, Provider<CognizanceProgressModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CognizanceProgressContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static CognizanceProgressModule_ProvideProgressModel$app_prod32ReleaseFactory create(
      CognizanceProgressModule module, Provider<CognizanceProgressModel> modelProvider) {
    return new CognizanceProgressModule_ProvideProgressModel$app_prod32ReleaseFactory(module, modelProvider);
  }

  public static CognizanceProgressContract.Model provideFromProvider(
      CognizanceProgressModule module, Provider<CognizanceProgressModel> modelProvider) {
    // The provider is resolved before the module method runs; an exception from it propagates and
    // the module is not called.
    return provideModel(module, modelProvider.get());
  }

  public static CognizanceProgressContract.Model provideModel(
      CognizanceProgressModule module, CognizanceProgressModel model) {
    // NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
