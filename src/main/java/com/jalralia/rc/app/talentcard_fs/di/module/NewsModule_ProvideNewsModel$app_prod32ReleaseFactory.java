/*
 * Binds a NewsModel to NewsContract.Model through a NewsModule, as a Dagger Factory. Each get()
 * asks modelProvider for a NewsModel, hands it to the module's provideModel, and checks that the
 * result is not null. The factory itself caches nothing between calls.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.NewsContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.NewsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsModule_ProvideNewsModel$app_prod32ReleaseFactory implements Factory<NewsContract.Model> {
  private final NewsModule module;

  /**
   * Source of the concrete model. It is queried once per get(), so whether callers share one
   * NewsModel depends on this provider, not on the factory.
   */
  private final Provider<NewsModel> modelProvider;

  public NewsModule_ProvideNewsModel$app_prod32ReleaseFactory(NewsModule module,
      Provider<NewsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewsContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static NewsModule_ProvideNewsModel$app_prod32ReleaseFactory create(NewsModule module,
      Provider<NewsModel> modelProvider) {
    return new NewsModule_ProvideNewsModel$app_prod32ReleaseFactory(module, modelProvider);
  }

  public static NewsContract.Model provideInstance(NewsModule module,
      Provider<NewsModel> modelProvider) {
    // The model is fetched before the module is called, so an error while building NewsModel
    // surfaces here.
    return provideNewsModel$app_prod32Release(module, modelProvider.get());
  }

  public static NewsContract.Model provideNewsModel$app_prod32Release(NewsModule instance,
      NewsModel model) {
    // A null from provideModel raises NullPointerException with this message instead of being
    // handed to the presenter.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
