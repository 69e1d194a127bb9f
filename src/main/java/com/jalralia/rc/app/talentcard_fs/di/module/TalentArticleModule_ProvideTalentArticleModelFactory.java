/*
 * Supplies the talent article screen's Model contract. get() draws a TalentArticleModel from
 * modelProvider and passes it to TalentArticleModule.provideModel, which returns the same object,
 * then returns it after a null check. create, provideModel and proxyProvideModel are static, so
 * the chain can run with or without a factory instance.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.TalentArticleContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.TalentArticleModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TalentArticleModule_ProvideTalentArticleModelFactory implements Factory<TalentArticleContract.Model> {
  private final TalentArticleModule module;

  private final Provider<TalentArticleModel> modelProvider;

  public TalentArticleModule_ProvideTalentArticleModelFactory(TalentArticleModule module,
      Provider<TalentArticleModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TalentArticleContract.Model get() {
    return provideModel(module, modelProvider);
  }

  public static TalentArticleModule_ProvideTalentArticleModelFactory create(TalentArticleModule module,
      Provider<TalentArticleModel> modelProvider) {
    return new TalentArticleModule_ProvideTalentArticleModelFactory(module, modelProvider);
  }

  public static TalentArticleContract.Model provideModel(TalentArticleModule instance,
      Provider<TalentArticleModel> modelProvider) {
    // The model is fetched from the provider on every call, and the factory keeps no copy.
    return proxyProvideModel(instance, modelProvider.get());
  }

  public static TalentArticleContract.Model proxyProvideModel(TalentArticleModule instance,
      TalentArticleModel model) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
