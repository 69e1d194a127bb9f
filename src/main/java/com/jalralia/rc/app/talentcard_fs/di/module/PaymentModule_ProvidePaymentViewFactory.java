/*
 * Exposes the PaymentContract.View held by a PaymentModule as a Dagger Factory. get() goes through
 * provideInstance to providePaymentView, which reads the module and rejects null.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.PaymentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentModule_ProvidePaymentViewFactory implements Factory<PaymentContract.View> {
  private final PaymentModule module;

  public PaymentModule_ProvidePaymentViewFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public PaymentContract.View get() {
    return provideInstance(module);
  }

  public static PaymentModule_ProvidePaymentViewFactory create(PaymentModule module) {
    return new PaymentModule_ProvidePaymentViewFactory(module);
  }

  public static PaymentContract.View provideInstance(PaymentModule module) {
    return providePaymentView(module);
  }

  public static PaymentContract.View providePaymentView(PaymentModule instance) {
    // Reads the module's providerView. A null view throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
