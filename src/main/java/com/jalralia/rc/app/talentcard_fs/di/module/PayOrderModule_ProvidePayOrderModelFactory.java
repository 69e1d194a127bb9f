/*
 * Binds a PayOrderModel to PayOrderContract.Model through a PayOrderModule, as a Dagger Factory.
 * get() forwards to provideInstance. That method takes one model from modelProvider and hands it
 * to providePayOrderModel, which calls the module's provideModel and rejects a null result.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.PayOrderContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.PayOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayOrderModule_ProvidePayOrderModelFactory implements Factory<PayOrderContract.Model> {
  private final PayOrderModule module;

  /**
   * Asked once per get(). This factory keeps no model between calls.
   */
  private final Provider<PayOrderModel> modelProvider;

  public PayOrderModule_ProvidePayOrderModelFactory(PayOrderModule module,
      Provider<PayOrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PayOrderContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static PayOrderModule_ProvidePayOrderModelFactory create(PayOrderModule module,
      Provider<PayOrderModel> modelProvider) {
    return new PayOrderModule_ProvidePayOrderModelFactory(module, modelProvider);
  }

  public static PayOrderContract.Model provideInstance(PayOrderModule module,
      Provider<PayOrderModel> modelProvider) {
    // The model is obtained first, so an error while constructing it surfaces before the module is
    // called.
    return providePayOrderModel(module, modelProvider.get());
  }

  public static PayOrderContract.Model providePayOrderModel(PayOrderModule instance,
      PayOrderModel model) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
