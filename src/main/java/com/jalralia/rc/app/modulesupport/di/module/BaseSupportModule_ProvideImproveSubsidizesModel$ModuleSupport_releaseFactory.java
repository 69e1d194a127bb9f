/*
 * Resolves BaseSupportContract.Model from a BaseSupportModel by way of
 * BaseSupportModule.provideModel. The constructor only stores the module and the provider; the
 * work happens in get(), which calls provideFromProvider to fetch the model and provideChecked to
 * map and null-check it. Each get() runs these steps again, as no result is kept in the factory.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.BaseSupportContract;
import com.jalralia.rc.app.modulesupport.mvp.model.BaseSupportModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseSupportModule_ProvideImproveSubsidizesModel$ModuleSupport_releaseFactory implements Factory<BaseSupportContract.Model> {
  private final BaseSupportModule module;

  /**
   * Kept as a Provider rather than a model so the BaseSupportModel is obtained only when get() is
   * called, not when the factory is built.
   */
  private final Provider<BaseSupportModel> modelProvider;

  public BaseSupportModule_ProvideImproveSubsidizesModel$ModuleSupport_releaseFactory(
      BaseSupportModule module, Provider<BaseSupportModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BaseSupportContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static BaseSupportModule_ProvideImproveSubsidizesModel$ModuleSupport_releaseFactory create(
      BaseSupportModule module, Provider<BaseSupportModel> modelProvider) {
    return new BaseSupportModule_ProvideImproveSubsidizesModel$ModuleSupport_releaseFactory(module, modelProvider);
  }

  public static BaseSupportContract.Model provideFromProvider(BaseSupportModule module,
      Provider<BaseSupportModel> modelProvider) {
    return provideChecked(module, modelProvider.get());
  }

  public static BaseSupportContract.Model provideChecked(BaseSupportModule module,
      BaseSupportModel model) {
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
