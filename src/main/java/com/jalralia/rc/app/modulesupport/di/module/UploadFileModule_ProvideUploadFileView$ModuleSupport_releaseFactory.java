/*
 * Supplies the upload-file contract's View by asking the held UploadFileModule for it. With no
 * other dependencies, get and provideInstance only forward the module to proxyProvideView, which
 * adds the null check.
 */
package com.jalralia.rc.app.modulesupport.di.module;

import com.jalralia.rc.app.modulesupport.mvp.contract.UploadFileContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadFileModule_ProvideUploadFileView$ModuleSupport_releaseFactory implements Factory<UploadFileContract.View> {
  private final UploadFileModule module;

  public UploadFileModule_ProvideUploadFileView$ModuleSupport_releaseFactory(UploadFileModule module) {
    this.module = module;
  }

  @Override
  public UploadFileContract.View get() {
    return provideInstance(module);
  }

  public static UploadFileContract.View provideInstance(UploadFileModule module) {
    return proxyProvideView(module);
  }

  public static UploadFileModule_ProvideUploadFileView$ModuleSupport_releaseFactory create(
      UploadFileModule module) {
    return new UploadFileModule_ProvideUploadFileView$ModuleSupport_releaseFactory(module);
  }

  public static UploadFileContract.View proxyProvideView(UploadFileModule instance) {
    // A null from provideView raises a NullPointerException carrying this message, so consumers
    // never get a null View.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
