/*
 * Supplies ArticleDetailsContract.Model: a Dagger Provider yields an ArticleDetailsModel,
 * ArticleDetailsModule.provideArticleDetailsModel returns it as the contract, and the result is
 * checked for null. The chain is get, provideInstance, proxyProvideArticleDetailsModel.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.ArticleDetailsContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.ArticleDetailsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArticleDetailsModule_ProvideArticleDetailsModelFactory
    implements Factory<ArticleDetailsContract.Model> {
  private final ArticleDetailsModule module;

  /**
   * Asked on every get call, and this factory keeps no model of its own, so reuse depends on how
   * the provider is built.
   */
  private final Provider<ArticleDetailsModel> modelProvider;

  public ArticleDetailsModule_ProvideArticleDetailsModelFactory(
      ArticleDetailsModule module, Provider<ArticleDetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ArticleDetailsContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ArticleDetailsModule_ProvideArticleDetailsModelFactory create(
      ArticleDetailsModule module, Provider<ArticleDetailsModel> modelProvider) {
    return new ArticleDetailsModule_ProvideArticleDetailsModelFactory(module, modelProvider);
  }

  public static ArticleDetailsContract.Model provideInstance(
      ArticleDetailsModule module, Provider<ArticleDetailsModel> modelProvider) {
    return proxyProvideArticleDetailsModel(module, modelProvider.get());
  }

  public static ArticleDetailsContract.Model proxyProvideArticleDetailsModel(
      ArticleDetailsModule instance, ArticleDetailsModel model) {
    // The module returns its argument unchanged, so a NullPointerException with this message means
    // the provider yielded null.
    return Preconditions.checkNotNull(
        instance.provideArticleDetailsModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
