/*
 * Supplies IdentificationChangeCompanyContract.Model for injection. get() hands its stored module
 * and provider to provideInstance, which asks the provider for an IdentificationChangeCompanyModel
 * and passes it to the module's provideIdentificationChangeCompanyModel. The proxy then returns
 * that result only if it is not null. Because create, provideInstance and the proxy are static,
 * callers holding a module and a provider can run the same steps without an instance of this
 * class.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationChangeCompanyContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.IdentificationChangeCompanyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IdentificationChangeCompanyModule_ProvideIdentificationChangeCompanyModelFactory implements Factory<IdentificationChangeCompanyContract.Model> {
  private final IdentificationChangeCompanyModule module;

  /**
   * Not cached, so each call to get() calls this provider's get() again.
   */
  private final Provider<IdentificationChangeCompanyModel> modelProvider;

  public IdentificationChangeCompanyModule_ProvideIdentificationChangeCompanyModelFactory(
      IdentificationChangeCompanyModule module,
      Provider<IdentificationChangeCompanyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IdentificationChangeCompanyContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static IdentificationChangeCompanyModule_ProvideIdentificationChangeCompanyModelFactory create(
      IdentificationChangeCompanyModule module,
      Provider<IdentificationChangeCompanyModel> modelProvider) {
    return new IdentificationChangeCompanyModule_ProvideIdentificationChangeCompanyModelFactory(module, modelProvider);
  }

  public static IdentificationChangeCompanyContract.Model provideInstance(
      IdentificationChangeCompanyModule module,
      Provider<IdentificationChangeCompanyModel> modelProvider) {
    return proxyProvideIdentificationChangeCompanyModel(module, modelProvider.get());
  }

  public static IdentificationChangeCompanyContract.Model proxyProvideIdentificationChangeCompanyModel(
      IdentificationChangeCompanyModule instance, IdentificationChangeCompanyModel model) {
    // A null from the module method becomes a NullPointerException carrying this message, so no
    // null model is injected.
    return Preconditions.checkNotNull(instance.provideIdentificationChangeCompanyModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
