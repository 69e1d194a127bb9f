/*
 * Dagger factory for Fm2newContract.Model: get() hands the stored Fm2newModule and Fm2newModel
 * provider to the static provideModel, which takes one model from the provider and passes it to
 * requireNonNullModel. That method calls the module's provideModel and rejects a null result.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.Fm2newContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.Fm2newModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Fm2newModule_ProvideFm1ModelFactory implements Factory<Fm2newContract.Model> {
  private final Fm2newModule module;

  private final Provider<Fm2newModel> modelProvider;

  public Fm2newModule_ProvideFm1ModelFactory(Fm2newModule module,
      Provider<Fm2newModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Fm2newContract.Model get() {
    return provideModel(module, modelProvider);
  }

  public static Fm2newModule_ProvideFm1ModelFactory create(Fm2newModule module,
      Provider<Fm2newModel> modelProvider) {
    return new Fm2newModule_ProvideFm1ModelFactory(module, modelProvider);
  }

  public static Fm2newContract.Model provideModel(Fm2newModule instance,
      Provider<Fm2newModel> modelProvider) {
    return requireNonNullModel(instance, modelProvider.get());
  }

  public static Fm2newContract.Model requireNonNullModel(Fm2newModule instance,
      Fm2newModel model) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message; a
    // non-null model passes through unchanged.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
