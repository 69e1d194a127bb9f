/*
 * Provides ImproveSubsidizesContract.Model by handing a concrete ImproveSubsidizesModel from the
 * injected Provider to ImproveSubsidizesModule.provideModel. get() calls provideModel, which calls
 * provider.get() and then proxyProvideModel, so one provider call happens per request; the
 * module's return value is null-checked.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.ImproveSubsidizesContract;
import com.jalralia.rc.app.modulesupport.mvp.model.ImproveSubsidizesModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImproveSubsidizesModule_ProvideImproveSubsidizesModel$ModuleSupport_releaseFactory implements Factory<ImproveSubsidizesContract.Model> {
  private final ImproveSubsidizesModule module;

  /**
   * Yields the concrete model that the module maps to the contract type.
   */
  private final Provider<ImproveSubsidizesModel> provider;

  public ImproveSubsidizesModule_ProvideImproveSubsidizesModel$ModuleSupport_releaseFactory(ImproveSubsidizesModule module, Provider<ImproveSubsidizesModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ImproveSubsidizesContract.Model get() {
    return provideModel(module, provider);
  }

  public static ImproveSubsidizesModule_ProvideImproveSubsidizesModel$ModuleSupport_releaseFactory create(ImproveSubsidizesModule module, Provider<ImproveSubsidizesModel> provider) {
    return new ImproveSubsidizesModule_ProvideImproveSubsidizesModel$ModuleSupport_releaseFactory(module, provider);
  }

  public static ImproveSubsidizesContract.Model provideModel(ImproveSubsidizesModule module, Provider<ImproveSubsidizesModel> provider) {
    // Resolving the provider here keeps proxyProvideModel usable with a model built elsewhere.
    return proxyProvideModel(module, provider.get());
  }

  public static ImproveSubsidizesContract.Model proxyProvideModel(ImproveSubsidizesModule module,
      ImproveSubsidizesModel model) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
