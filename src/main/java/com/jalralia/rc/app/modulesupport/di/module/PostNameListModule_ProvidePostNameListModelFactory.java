/*
 * Supplies the PostNameListContract.Model binding as a Dagger Factory: get() takes a
 * PostNameListModel from the provider given at construction, hands it to the module's provideModel
 * and returns the result only if it is non-null. The static methods expose the same two steps, and
 * create builds an instance. No result is stored, so every get() runs the provider and the module
 * method again.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.PostNameListContract;
import com.jalralia.rc.app.modulesupport.mvp.model.PostNameListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostNameListModule_ProvidePostNameListModelFactory implements Factory<PostNameListContract.Model> {
  private final PostNameListModule module;

  private final Provider<PostNameListModel> modelProvider;

  public PostNameListModule_ProvidePostNameListModelFactory(PostNameListModule module,
      Provider<PostNameListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PostNameListContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static PostNameListModule_ProvidePostNameListModelFactory create(PostNameListModule module,
      Provider<PostNameListModel> modelProvider) {
    return new PostNameListModule_ProvidePostNameListModelFactory(module, modelProvider);
  }

  /** Proxies {@link PostNameListModule#provideModel(PostNameListModel)}. */
  public static PostNameListContract.Model provideFromProvider(PostNameListModule instance,
      Provider<PostNameListModel> modelProvider) {
    // The provider is resolved first, so an error while building the model is raised before
    // provideModel is called.
    return provideNonNull(
        instance, 
        modelProvider.get());
  }

  public static PostNameListContract.Model provideNonNull(PostNameListModule instance,
      PostNameListModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
