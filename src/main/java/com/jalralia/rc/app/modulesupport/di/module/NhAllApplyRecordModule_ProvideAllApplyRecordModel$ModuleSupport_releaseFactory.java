/*
 * Binds NhAllApplyRecordContract.Model by taking an NhAllApplyRecordModel from the injected
 * Provider and handing it to NhAllApplyRecordModule.provideModel. get() forwards to provideModel,
 * which resolves the provider, then to proxyProvideModel, which calls the module and checks the
 * result for null. A fresh provider call happens on each get().
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.NhAllApplyRecordContract;
import com.jalralia.rc.app.modulesupport.mvp.model.NhAllApplyRecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NhAllApplyRecordModule_ProvideAllApplyRecordModel$ModuleSupport_releaseFactory implements Factory<NhAllApplyRecordContract.Model> {
  private final NhAllApplyRecordModule module;

  /**
   * Source of the concrete model passed to the module.
   */
  private final Provider<NhAllApplyRecordModel> provider;

  public NhAllApplyRecordModule_ProvideAllApplyRecordModel$ModuleSupport_releaseFactory(NhAllApplyRecordModule module, Provider<NhAllApplyRecordModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public NhAllApplyRecordContract.Model get() {
    return provideModel(module, provider);
  }

  public static NhAllApplyRecordModule_ProvideAllApplyRecordModel$ModuleSupport_releaseFactory create(NhAllApplyRecordModule module, Provider<NhAllApplyRecordModel> provider) {
    return new NhAllApplyRecordModule_ProvideAllApplyRecordModel$ModuleSupport_releaseFactory(module, provider);
  }

  public static NhAllApplyRecordContract.Model provideModel(NhAllApplyRecordModule module, Provider<NhAllApplyRecordModel> provider) {
    // Resolving first means a provider failure prevents the module call.
    return proxyProvideModel(module, provider.get());
  }

  public static NhAllApplyRecordContract.Model proxyProvideModel(NhAllApplyRecordModule module,
      NhAllApplyRecordModel model) {
    // A null from provideModel throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
