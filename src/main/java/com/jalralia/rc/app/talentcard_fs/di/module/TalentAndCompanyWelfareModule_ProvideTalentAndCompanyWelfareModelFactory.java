/*
 * Supplies the talent and company welfare screen's Model contract. get() asks modelProvider for a
 * TalentAndCompanyWelfareModel, passes it to the module's provideModel and returns the non-null
 * result. The static create makes a factory from a module and a provider. provideModel and
 * proxyProvideModel are the two static steps that get() delegates through, and they can be used
 * without a factory instance.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.TalentAndCompanyWelfareContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.TalentAndCompanyWelfareModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TalentAndCompanyWelfareModule_ProvideTalentAndCompanyWelfareModelFactory implements Factory<TalentAndCompanyWelfareContract.Model> {
  private final TalentAndCompanyWelfareModule module;

  private final Provider<TalentAndCompanyWelfareModel> modelProvider;

  public TalentAndCompanyWelfareModule_ProvideTalentAndCompanyWelfareModelFactory(
      TalentAndCompanyWelfareModule module,
      Provider<TalentAndCompanyWelfareModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TalentAndCompanyWelfareContract.Model get() {
    return provideModel(module, modelProvider);
  }

  public static TalentAndCompanyWelfareModule_ProvideTalentAndCompanyWelfareModelFactory create(
      TalentAndCompanyWelfareModule module, Provider<TalentAndCompanyWelfareModel> modelProvider) {
    return new TalentAndCompanyWelfareModule_ProvideTalentAndCompanyWelfareModelFactory(module, modelProvider);
  }

  public static TalentAndCompanyWelfareContract.Model provideModel(
      TalentAndCompanyWelfareModule instance, Provider<TalentAndCompanyWelfareModel> modelProvider) {
    // Each call invokes modelProvider.get(), so whether the same model comes back depends on that
    // provider, not on this factory.
    return proxyProvideModel(instance, modelProvider.get());
  }

  public static TalentAndCompanyWelfareContract.Model proxyProvideModel(
      TalentAndCompanyWelfareModule instance, TalentAndCompanyWelfareModel model) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
