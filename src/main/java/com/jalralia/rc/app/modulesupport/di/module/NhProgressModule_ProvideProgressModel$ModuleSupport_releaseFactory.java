/*
 * Supplies the NhProgressContract.Model binding as a Dagger Factory: each get() pulls an
 * NhProgressModel from the injected provider, passes it through the module's provideModel, and
 * rejects a null result. The static provideFromProvider and provideNonNull let callers reach the
 * same path without an instance, and create is the usual way to build one. Nothing is cached here,
 * so each get() repeats both the provider lookup and the module call.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.NhProgressContract;
import com.jalralia.rc.app.modulesupport.mvp.model.NhProgressModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NhProgressModule_ProvideProgressModel$ModuleSupport_releaseFactory implements Factory<NhProgressContract.Model> {
  private final NhProgressModule module;

  private final Provider<NhProgressModel> modelProvider;

  public NhProgressModule_ProvideProgressModel$ModuleSupport_releaseFactory(NhProgressModule module,
      Provider<NhProgressModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NhProgressContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static NhProgressModule_ProvideProgressModel$ModuleSupport_releaseFactory create(NhProgressModule module,
      Provider<NhProgressModel> modelProvider) {
    return new NhProgressModule_ProvideProgressModel$ModuleSupport_releaseFactory(module, modelProvider);
  }

  /** Proxies {@link NhProgressModule#provideModel(NhProgressModel)}. */
  public static NhProgressContract.Model provideFromProvider(NhProgressModule instance,
      Provider<NhProgressModel> modelProvider) {
    return provideNonNull(
        instance, 
        modelProvider.get());
  }

  /**
   * Throws a NullPointerException carrying the message below when provideModel returns null.
   */
  public static NhProgressContract.Model provideNonNull(NhProgressModule instance,
      NhProgressModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
