/*
 * Exposes the NewsContract.View stored in a NewsModule as a Dagger Factory, with get() routing
 * through provideInstance to the module's provideView().
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.NewsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsModule_ProvideNewsView$app_prod32ReleaseFactory implements Factory<NewsContract.View> {
  private final NewsModule module;

  public NewsModule_ProvideNewsView$app_prod32ReleaseFactory(NewsModule module) {
    this.module = module;
  }

  @Override
  public NewsContract.View get() {
    return provideInstance(module);
  }

  /**
   * Static entry point that only wraps the module; nothing is provided until get() is called.
   */
  public static NewsModule_ProvideNewsView$app_prod32ReleaseFactory create(NewsModule module) {
    return new NewsModule_ProvideNewsView$app_prod32ReleaseFactory(module);
  }

  public static NewsContract.View provideInstance(NewsModule module) {
    return provideNewsView$app_prod32Release(module);
  }

  public static NewsContract.View provideNewsView$app_prod32Release(NewsModule instance) {
    // Throws NullPointerException with this message when the module holds no view, for example
    // when it was built with null.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
