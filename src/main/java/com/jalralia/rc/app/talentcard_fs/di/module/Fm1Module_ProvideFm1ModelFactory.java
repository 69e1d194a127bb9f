/*
 * Dagger factory for Fm1Contract.Model: get() passes the stored Fm1Module and Fm1Model provider to
 * the static provideModel, which asks the provider for a model and hands it to
 * requireNonNullModel. That method runs the module's provideModel and throws on a null result.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.Fm1Contract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.Fm1Model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Fm1Module_ProvideFm1ModelFactory implements Factory<Fm1Contract.Model> {
  private final Fm1Module module;

  /**
   * Queried on every provideModel call, so each get() on this factory asks it for a model again.
   */
  private final Provider<Fm1Model> modelProvider;

  public Fm1Module_ProvideFm1ModelFactory(Fm1Module module, Provider<Fm1Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Fm1Contract.Model get() {
    return provideModel(module, modelProvider);
  }

  public static Fm1Module_ProvideFm1ModelFactory create(Fm1Module module,
      Provider<Fm1Model> modelProvider) {
    return new Fm1Module_ProvideFm1ModelFactory(module, modelProvider);
  }

  public static Fm1Contract.Model provideModel(Fm1Module instance,
      Provider<Fm1Model> modelProvider) {
    return requireNonNullModel(instance, modelProvider.get());
  }

  public static Fm1Contract.Model requireNonNullModel(Fm1Module instance, Fm1Model model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
