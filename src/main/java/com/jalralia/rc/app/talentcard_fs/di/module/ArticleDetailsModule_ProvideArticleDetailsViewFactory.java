/*
 * Supplies ArticleDetailsContract.View by returning the view stored in ArticleDetailsModule, via
 * get, provideInstance and proxyProvideArticleDetailsView.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.ArticleDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleDetailsModule_ProvideArticleDetailsViewFactory
    implements Factory<ArticleDetailsContract.View> {
  /**
   * Set once at construction, so every get call reads this module's stored view.
   */
  private final ArticleDetailsModule module;

  public ArticleDetailsModule_ProvideArticleDetailsViewFactory(ArticleDetailsModule module) {
    this.module = module;
  }

  @Override
  public ArticleDetailsContract.View get() {
    return provideInstance(module);
  }

  public static ArticleDetailsModule_ProvideArticleDetailsViewFactory create(
      ArticleDetailsModule module) {
    return new ArticleDetailsModule_ProvideArticleDetailsViewFactory(module);
  }

  public static ArticleDetailsContract.View provideInstance(ArticleDetailsModule module) {
    return proxyProvideArticleDetailsView(module);
  }

  public static ArticleDetailsContract.View proxyProvideArticleDetailsView(
      ArticleDetailsModule instance) {
    // A null passed to the ArticleDetailsModule constructor surfaces here as a
    // NullPointerException with this message, when the view is requested rather than when the
    // module is built.
    return Preconditions.checkNotNull(
        instance.provideArticleDetailsView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
