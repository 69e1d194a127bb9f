/*
 * Supplies IdentificationChangeCompanyContract.View by calling
 * provideIdentificationChangeCompanyView on the module given to the constructor or to create.
 * get() forwards to provideInstance and then to the proxy, so all routes end in one module call
 * followed by a null check. No provider is involved because the view comes from the module.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationChangeCompanyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdentificationChangeCompanyModule_ProvideIdentificationChangeCompanyViewFactory implements Factory<IdentificationChangeCompanyContract.View> {
  private final IdentificationChangeCompanyModule module;

  public IdentificationChangeCompanyModule_ProvideIdentificationChangeCompanyViewFactory(
      IdentificationChangeCompanyModule module) {  
    this.module = module;
  }

  @Override
  public IdentificationChangeCompanyContract.View get() {
    return provideInstance(module);
  }

  public static IdentificationChangeCompanyModule_ProvideIdentificationChangeCompanyViewFactory create(
      IdentificationChangeCompanyModule module) {
    return new IdentificationChangeCompanyModule_ProvideIdentificationChangeCompanyViewFactory(module);
  }

  public static IdentificationChangeCompanyContract.View provideInstance(
      IdentificationChangeCompanyModule module) {
    return proxyProvideIdentificationChangeCompanyView(module);
  }

  public static IdentificationChangeCompanyContract.View proxyProvideIdentificationChangeCompanyView(
      IdentificationChangeCompanyModule instance) {
    // If the module returns null, this throws NullPointerException with the message, stopping the
    // null before it reaches an injection site.
    return Preconditions.checkNotNull(instance.provideIdentificationChangeCompanyView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
