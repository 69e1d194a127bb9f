/*
 * Resolves ExchangeOrderContract.Model for Dagger: get() sends the module and the
 * ExchangeOrderModel Provider to provideInstance, which calls provider.get() and passes the model
 * to proxyProvideModel; there the module's provideModel result is checked for null before return.
 * The factory holds only the two constructor arguments and keeps no result between calls.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.ExchangeOrderContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.ExchangeOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExchangeOrderModule_ProvideExchangeOrderModelFactory implements 
        Factory<ExchangeOrderContract.Model> {
  private final ExchangeOrderModule module;

  private final Provider<ExchangeOrderModel> provider;

  public ExchangeOrderModule_ProvideExchangeOrderModelFactory(ExchangeOrderModule module,
      Provider<ExchangeOrderModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ExchangeOrderContract.Model get() {
    return provideInstance(module, provider);
  }

  public static ExchangeOrderModule_ProvideExchangeOrderModelFactory create(
      ExchangeOrderModule module, Provider<ExchangeOrderModel> provider) {
    return new ExchangeOrderModule_ProvideExchangeOrderModelFactory(module, provider);
  }

  public static ExchangeOrderContract.Model provideInstance(ExchangeOrderModule module,
      Provider<ExchangeOrderModel> provider) {
    // The Provider is asked on every call, so a model is obtained only when get() runs.
    return proxyProvideModel(module, provider.get());
  }

  public static ExchangeOrderContract.Model proxyProvideModel(ExchangeOrderModule instance,
      ExchangeOrderModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
