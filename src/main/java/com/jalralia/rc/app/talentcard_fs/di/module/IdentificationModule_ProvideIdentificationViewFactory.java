/*
 * Supplies IdentificationContract.View by calling IdentificationModule.provideIdentificationView,
 * which returns the view given to the module's constructor. get() and provideInstance only
 * delegate to the proxy.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdentificationModule_ProvideIdentificationViewFactory implements Factory<IdentificationContract.View> {
  private final IdentificationModule module;

  public IdentificationModule_ProvideIdentificationViewFactory(IdentificationModule module) {  
    this.module = module;
  }

  @Override
  public IdentificationContract.View get() {
    return provideInstance(module);
  }

  public static IdentificationModule_ProvideIdentificationViewFactory create(
      IdentificationModule module) {
    return new IdentificationModule_ProvideIdentificationViewFactory(module);
  }

  public static IdentificationContract.View provideInstance(
      IdentificationModule module) {
    return proxyProvideIdentificationView(module);
  }

  public static IdentificationContract.View proxyProvideIdentificationView(
      IdentificationModule instance) {
    // That constructor does not check its argument, so a null view passed to it first fails here
    // with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideIdentificationView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
