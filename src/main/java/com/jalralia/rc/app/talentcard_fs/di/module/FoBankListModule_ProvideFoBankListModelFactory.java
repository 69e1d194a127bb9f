/*
 * Produces FoBankListContract.Model for Dagger. get() forwards the stored module and provider to
 * the static provideModel, which takes one FoBankListModel from the provider and hands it to
 * requireNonNullModel; that method runs the module's provideModel and rejects null. The static
 * methods also work without a factory instance.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.FoBankListContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.FoBankListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FoBankListModule_ProvideFoBankListModelFactory implements Factory<FoBankListContract.Model> {
  private final FoBankListModule module;

  private final Provider<FoBankListModel> modelProvider;

  public FoBankListModule_ProvideFoBankListModelFactory(FoBankListModule module,
      Provider<FoBankListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FoBankListContract.Model get() {
    return provideModel(module, modelProvider);
  }

  public static FoBankListModule_ProvideFoBankListModelFactory create(FoBankListModule module,
      Provider<FoBankListModel> modelProvider) {
    return new FoBankListModule_ProvideFoBankListModelFactory(module, modelProvider);
  }

  public static FoBankListContract.Model provideModel(FoBankListModule instance,
      Provider<FoBankListModel> modelProvider) {
    // The provider is read first, so any failure while building the model appears before the
    // module or the null check is reached.
    return requireNonNullModel(instance, modelProvider.get());
  }

  public static FoBankListContract.Model requireNonNullModel(FoBankListModule instance,
      FoBankListModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
