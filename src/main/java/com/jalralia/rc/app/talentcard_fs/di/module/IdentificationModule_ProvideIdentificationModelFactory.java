/*
 * Supplies IdentificationContract.Model by obtaining an IdentificationModel from its provider and
 * passing it to IdentificationModule.provideIdentificationModel, which returns the same object.
 * get() runs provideInstance, which runs the proxy and its null check. The static methods allow
 * the same steps without a factory instance.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.IdentificationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IdentificationModule_ProvideIdentificationModelFactory implements Factory<IdentificationContract.Model> {
  private final IdentificationModule module;

  /**
   * Asked again on every get(), since this factory stores no result.
   */
  private final Provider<IdentificationModel> modelProvider;

  public IdentificationModule_ProvideIdentificationModelFactory(IdentificationModule module,
      Provider<IdentificationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IdentificationContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static IdentificationModule_ProvideIdentificationModelFactory create(
      IdentificationModule module, Provider<IdentificationModel> modelProvider) {
    return new IdentificationModule_ProvideIdentificationModelFactory(module, modelProvider);
  }

  public static IdentificationContract.Model provideInstance(
      IdentificationModule module, Provider<IdentificationModel> modelProvider) {
    return proxyProvideIdentificationModel(module, modelProvider.get());
  }

  public static IdentificationContract.Model proxyProvideIdentificationModel(
      IdentificationModule instance, IdentificationModel model) {
    // As the module returns its argument, a NullPointerException here traces back to the provider
    // yielding null.
    return Preconditions.checkNotNull(instance.provideIdentificationModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
