/*
 * Resolves CompanyWelfareContract.Model: get() obtains a CompanyWelfareModel from modelProvider,
 * passes it to CompanyWelfareModule.provideModel and returns the result once it is known to be
 * non-null. create wraps the module and provider in a new factory; provideModel can be called
 * directly when a model is already in hand.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.CompanyWelfareContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.CompanyWelfareModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompanyWelfareModule_ProvideCompanyWelfareModel$app_prod32ReleaseFactory implements Factory<CompanyWelfareContract.Model> {
  private final CompanyWelfareModule module;

  /**
   * Read on every get() call; the factory keeps no instance of its own.
   */
  private final Provider<CompanyWelfareModel> modelProvider;

  public CompanyWelfareModule_ProvideCompanyWelfareModel$app_prod32ReleaseFactory(
      CompanyWelfareModule module, Provider<CompanyWelfareModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CompanyWelfareContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static CompanyWelfareModule_ProvideCompanyWelfareModel$app_prod32ReleaseFactory create(
      CompanyWelfareModule module, Provider<CompanyWelfareModel> modelProvider) {
    return new CompanyWelfareModule_ProvideCompanyWelfareModel$app_prod32ReleaseFactory(module, modelProvider);
  }

  public static CompanyWelfareContract.Model provideFromProvider(
      CompanyWelfareModule module, Provider<CompanyWelfareModel> modelProvider) {
    return provideModel(module, modelProvider.get());
  }

  public static CompanyWelfareContract.Model provideModel(
      CompanyWelfareModule module, CompanyWelfareModel model) {
    // Throws NullPointerException with this message if the module method yields null.
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
