/*
 * Provides CalculatedAmountContract.Model by asking a Provider for a CalculatedAmountModel and
 * passing that model to CalculatedAmountModule.provideModel. Control runs from get() to
 * provideFromProvider to provideChecked; the first step resolves the provider, and the last
 * applies the module method and a null check. The static methods take the module and provider as
 * arguments, so they give the same result without a factory instance, and the factory caches
 * nothing between calls.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.CalculatedAmountContract;
import com.jalralia.rc.app.modulesupport.mvp.model.CalculatedAmountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CalculatedAmountModule_ProvideCalculatedAmountModel$ModuleSupport_releaseFactory implements Factory<CalculatedAmountContract.Model> {
  private final CalculatedAmountModule module;

  private final Provider<CalculatedAmountModel> modelProvider;

  public CalculatedAmountModule_ProvideCalculatedAmountModel$ModuleSupport_releaseFactory(
      CalculatedAmountModule module, Provider<CalculatedAmountModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CalculatedAmountContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static CalculatedAmountModule_ProvideCalculatedAmountModel$ModuleSupport_releaseFactory create(
      CalculatedAmountModule module, Provider<CalculatedAmountModel> modelProvider) {
    return new CalculatedAmountModule_ProvideCalculatedAmountModel$ModuleSupport_releaseFactory(module, modelProvider);
  }

  public static CalculatedAmountContract.Model provideFromProvider(CalculatedAmountModule module,
      Provider<CalculatedAmountModel> modelProvider) {
    return provideChecked(module, modelProvider.get());
  }

  public static CalculatedAmountContract.Model provideChecked(CalculatedAmountModule module,
      CalculatedAmountModel model) {
    // A null return from provideModel makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
