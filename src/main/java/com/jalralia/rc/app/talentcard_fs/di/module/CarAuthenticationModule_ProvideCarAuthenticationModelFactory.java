/*
 * Resolves CarAuthenticationContract.Model: get() obtains a CarAuthenticationModel from
 * modelProvider, passes it to CarAuthenticationModule.provideModel and returns the non-null
 * result. create builds the factory, while provideFromProvider and provideModel let callers
 * resolve the same binding statically from a provider or from an already obtained model.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.CarAuthenticationContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.CarAuthenticationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarAuthenticationModule_ProvideCarAuthenticationModelFactory implements Factory<CarAuthenticationContract.Model> {
  private final CarAuthenticationModule module;

  private final Provider<CarAuthenticationModel> modelProvider;

  public CarAuthenticationModule_ProvideCarAuthenticationModelFactory(
      CarAuthenticationModule module, Provider<CarAuthenticationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CarAuthenticationContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static CarAuthenticationModule_ProvideCarAuthenticationModelFactory create(
      CarAuthenticationModule module, Provider<CarAuthenticationModel> modelProvider) {
    return new CarAuthenticationModule_ProvideCarAuthenticationModelFactory(module, modelProvider);
  }

  public static CarAuthenticationContract.Model provideFromProvider(
      CarAuthenticationModule module, Provider<CarAuthenticationModel> modelProvider) {
    // The provider is queried before the module method runs, so an exception thrown while
    // obtaining the model surfaces here, before any null check.
    return provideModel(module, modelProvider.get());
  }

  public static CarAuthenticationContract.Model provideModel(
      CarAuthenticationModule module, CarAuthenticationModel model) {
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
