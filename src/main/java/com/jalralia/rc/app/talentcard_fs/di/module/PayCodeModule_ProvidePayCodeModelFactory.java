/*
 * Binds a PayCodeModel to PayCodeContract.Model through a PayCodeModule, as a Dagger Factory.
 * get() calls provideInstance. That method takes one model from modelProvider and passes it to
 * providePayCodeModel, which runs the module's provideModel and rejects a null result.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.PayCodeContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.PayCodeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayCodeModule_ProvidePayCodeModelFactory implements Factory<PayCodeContract.Model> {
  private final PayCodeModule module;

  /**
   * Queried once per get(). Whether PayCodeModel instances are shared is up to this provider.
   */
  private final Provider<PayCodeModel> modelProvider;

  public PayCodeModule_ProvidePayCodeModelFactory(PayCodeModule module,
      Provider<PayCodeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PayCodeContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static PayCodeModule_ProvidePayCodeModelFactory create(PayCodeModule module,
      Provider<PayCodeModel> modelProvider) {
    return new PayCodeModule_ProvidePayCodeModelFactory(module, modelProvider);
  }

  public static PayCodeContract.Model provideInstance(PayCodeModule module,
      Provider<PayCodeModel> modelProvider) {
    // The provider is resolved before the module runs, so a failure while building the model
    // appears here first.
    return providePayCodeModel(module, modelProvider.get());
  }

  public static PayCodeContract.Model providePayCodeModel(PayCodeModule instance,
      PayCodeModel model) {
    // NullPointerException with this message if provideModel returns null.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
