/*
 * Binds a PaymentModel to PaymentContract.Model through a PaymentModule, as a Dagger Factory.
 * get() calls provideInstance. That method takes one model from modelProvider and passes it to the
 * static provideModel here, which in turn calls the module's own provideModel and rejects a null
 * result.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.PaymentContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.PaymentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvidePaymentModelFactory implements Factory<PaymentContract.Model> {
  private final PaymentModule module;

  /**
   * Queried once per get(). Whether models are shared depends on this provider.
   */
  private final Provider<PaymentModel> modelProvider;

  public PaymentModule_ProvidePaymentModelFactory(PaymentModule module,
      Provider<PaymentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PaymentContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static PaymentModule_ProvidePaymentModelFactory create(PaymentModule module,
      Provider<PaymentModel> modelProvider) {
    return new PaymentModule_ProvidePaymentModelFactory(module, modelProvider);
  }

  public static PaymentContract.Model provideInstance(PaymentModule module,
      Provider<PaymentModel> modelProvider) {
    // This is the static two-argument provideModel of this class, not the module's instance method
    // of the same name.
    return provideModel(module, modelProvider.get());
  }

  public static PaymentContract.Model provideModel(PaymentModule instance, PaymentModel model) {
    // NullPointerException with this message if the module's provideModel returns null.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
