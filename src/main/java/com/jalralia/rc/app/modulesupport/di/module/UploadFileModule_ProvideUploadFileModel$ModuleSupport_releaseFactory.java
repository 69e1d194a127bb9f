/*
 * Supplies the upload-file contract's Model by fetching a concrete UploadFileModel from its
 * provider and handing it to the module's provideModel. The chain runs get, then provideInstance,
 * then proxyProvideModel, and the static methods also work without a factory object. A null result
 * from the module ends in an exception rather than a null Model.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.UploadFileContract;
import com.jalralia.rc.app.modulesupport.mvp.model.UploadFileModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadFileModule_ProvideUploadFileModel$ModuleSupport_releaseFactory implements Factory<UploadFileContract.Model> {
  private final UploadFileModule module;

  private final Provider<UploadFileModel> modelProvider;

  public UploadFileModule_ProvideUploadFileModel$ModuleSupport_releaseFactory(UploadFileModule module,
      Provider<UploadFileModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UploadFileContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static UploadFileContract.Model provideInstance(UploadFileModule module,
      Provider<UploadFileModel> modelProvider) {
    // The provider is asked again on each call, so reuse or fresh creation of the concrete model
    // depends on that provider's scoping.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static UploadFileModule_ProvideUploadFileModel$ModuleSupport_releaseFactory create(
      UploadFileModule module, Provider<UploadFileModel> modelProvider) {
    return new UploadFileModule_ProvideUploadFileModel$ModuleSupport_releaseFactory(module, modelProvider);
  }

  public static UploadFileContract.Model proxyProvideModel(UploadFileModule instance,
      UploadFileModel model) {
    // checkNotNull throws a NullPointerException with this message when provideModel returns null.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
