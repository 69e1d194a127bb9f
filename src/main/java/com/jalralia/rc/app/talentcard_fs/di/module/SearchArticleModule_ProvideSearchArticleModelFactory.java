/*
 * Supplies a SearchArticleContract.Model by drawing a SearchArticleModel from the provider,
 * running it through SearchArticleModule.provideModel and refusing a null result. get() delegates
 * to the static provideModel, which resolves the provider, and then to proxyProvideModel, which
 * calls the module. Nothing is cached between calls.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.SearchArticleContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.SearchArticleModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchArticleModule_ProvideSearchArticleModelFactory
    implements Factory<SearchArticleContract.Model> {
  private final SearchArticleModule module;

  /**
   * Read on every get(). Whether the same SearchArticleModel comes back each time is decided by
   * this provider, not by the factory.
   */
  private final Provider<SearchArticleModel> modelProvider;

  public SearchArticleModule_ProvideSearchArticleModelFactory(
      SearchArticleModule module, Provider<SearchArticleModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchArticleContract.Model get() {
    return provideModel(module, modelProvider);
  }

  public static SearchArticleModule_ProvideSearchArticleModelFactory create(
      SearchArticleModule module, Provider<SearchArticleModel> modelProvider) {
    return new SearchArticleModule_ProvideSearchArticleModelFactory(module, modelProvider);
  }

  public static SearchArticleContract.Model provideModel(
      SearchArticleModule instance, Provider<SearchArticleModel> modelProvider) {
    return proxyProvideModel(instance, modelProvider.get());
  }

  /**
   * Throws a NullPointerException with the message below when the module returns null.
   */
  public static SearchArticleContract.Model proxyProvideModel(
      SearchArticleModule instance, SearchArticleModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
