/*
 * Exposes the PayOrderContract.View stored in a PayOrderModule as a Dagger Factory. get() goes
 * through provideInstance to providePayOrderView, which calls provideView() and rejects null.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.PayOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayOrderModule_ProvidePayOrderViewFactory implements Factory<PayOrderContract.View> {
  /**
   * Read afresh on each get(). No view is cached here.
   */
  private final PayOrderModule module;

  public PayOrderModule_ProvidePayOrderViewFactory(PayOrderModule module) {
    this.module = module;
  }

  @Override
  public PayOrderContract.View get() {
    return provideInstance(module);
  }

  public static PayOrderModule_ProvidePayOrderViewFactory create(PayOrderModule module) {
    return new PayOrderModule_ProvidePayOrderViewFactory(module);
  }

  public static PayOrderContract.View provideInstance(PayOrderModule module) {
    return providePayOrderView(module);
  }

  public static PayOrderContract.View providePayOrderView(PayOrderModule instance) {
    // A module built with a null view fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
