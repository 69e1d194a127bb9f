/*
 * Produces the UpdataCustomerServiceContract.Model for Dagger. get() passes the stored module and
 * provider to provideModel, which takes one UpdataCustomerServiceModel from the provider. It hands
 * that model to provideModelChecked, which runs it through module.provideModel and throws on a
 * null result. Nothing is cached, so every get() repeats the whole chain.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.UpdataCustomerServiceContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.UpdataCustomerServiceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdataCustomerServiceModule_ProvideUpdataCustomerServiceModel$app_prod32ReleaseFactory implements Factory<UpdataCustomerServiceContract.Model> {
  private final UpdataCustomerServiceModule module;

  /**
   * Supplies the concrete model instance; it is queried once for each get() call.
   */
  private final Provider<UpdataCustomerServiceModel> provider;

  public UpdataCustomerServiceModule_ProvideUpdataCustomerServiceModel$app_prod32ReleaseFactory(
      UpdataCustomerServiceModule module, Provider<UpdataCustomerServiceModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UpdataCustomerServiceContract.Model get() {
    return provideModel(module, provider);
  }

  public static UpdataCustomerServiceModule_ProvideUpdataCustomerServiceModel$app_prod32ReleaseFactory create(
      UpdataCustomerServiceModule module, Provider<UpdataCustomerServiceModel> provider) {
    return new UpdataCustomerServiceModule_ProvideUpdataCustomerServiceModel$app_prod32ReleaseFactory(module, provider);
  }

  public static UpdataCustomerServiceContract.Model provideModel(UpdataCustomerServiceModule module,
      Provider<UpdataCustomerServiceModel> provider) {
    // The model is fetched before the module method is invoked, so the module only ever sees an
    // instance already obtained from the provider.
    return provideModelChecked(module, provider.get());
  }

  public static UpdataCustomerServiceContract.Model provideModelChecked(
      UpdataCustomerServiceModule module, UpdataCustomerServiceModel model) {
    // Preconditions.checkNotNull raises a NullPointerException with this message if
    // module.provideModel returns null.
    return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
