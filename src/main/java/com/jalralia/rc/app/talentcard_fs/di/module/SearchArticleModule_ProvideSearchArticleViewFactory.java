/*
 * Supplies a SearchArticleContract.View by calling provideView on the SearchArticleModule fixed at
 * construction, once for each get().
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.SearchArticleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchArticleModule_ProvideSearchArticleViewFactory
    implements Factory<SearchArticleContract.View> {
  private final SearchArticleModule module;

  public SearchArticleModule_ProvideSearchArticleViewFactory(SearchArticleModule module) {
    this.module = module;
  }

  /**
   * No result is kept, so two get() calls make two module calls.
   */
  @Override
  public SearchArticleContract.View get() {
    return provideView(module);
  }

  public static SearchArticleModule_ProvideSearchArticleViewFactory create(
      SearchArticleModule module) {
    return new SearchArticleModule_ProvideSearchArticleViewFactory(module);
  }

  public static SearchArticleContract.View provideView(SearchArticleModule instance) {
    return proxyProvideView(instance);
  }

  /**
   * A null from provideView is turned into a NullPointerException carrying the message below, so
   * get() never returns null.
   */
  public static SearchArticleContract.View proxyProvideView(SearchArticleModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
