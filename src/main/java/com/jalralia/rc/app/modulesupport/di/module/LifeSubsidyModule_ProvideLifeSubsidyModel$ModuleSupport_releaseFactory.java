/*
 * Makes LifeSubsidyContract.Model injectable: each get() takes a LifeSubsidyModel from the
 * Provider, passes it to LifeSubsidyModule.provideModel, and returns the result only if it is
 * non-null. The factory stores just the module and the provider and repeats the chain on every
 * request.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.LifeSubsidyContract;
import com.jalralia.rc.app.modulesupport.mvp.model.LifeSubsidyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LifeSubsidyModule_ProvideLifeSubsidyModel$ModuleSupport_releaseFactory implements Factory<LifeSubsidyContract.Model> {
  private final LifeSubsidyModule module;

  /**
   * Asked for a model once per get() call.
   */
  private final Provider<LifeSubsidyModel> provider;

  public LifeSubsidyModule_ProvideLifeSubsidyModel$ModuleSupport_releaseFactory(LifeSubsidyModule module,
      Provider<LifeSubsidyModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LifeSubsidyContract.Model get() {
    return provideModel(module, provider);
  }

  public static LifeSubsidyModule_ProvideLifeSubsidyModel$ModuleSupport_releaseFactory create(LifeSubsidyModule module,
      Provider<LifeSubsidyModel> provider) {
    return new LifeSubsidyModule_ProvideLifeSubsidyModel$ModuleSupport_releaseFactory(module, provider);
  }

  public static LifeSubsidyContract.Model provideModel(LifeSubsidyModule module, Provider<LifeSubsidyModel> provider) {
    // The provider is resolved here so that proxyProvideModel can accept a model directly.
    return proxyProvideModel(module, provider.get());
  }

  public static LifeSubsidyContract.Model proxyProvideModel(LifeSubsidyModule module, LifeSubsidyModel model) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
