/*
 * Exposes the OrderConfirmContract.View kept by an OrderConfirmModule as a Dagger Factory. get()
 * goes through provideInstance to provideOrderConfirmView, which reads the module's provideView()
 * and rejects null.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.OrderConfirmContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderConfirmModule_ProvideOrderConfirmViewFactory implements Factory<OrderConfirmContract.View> {
  /**
   * The only state. Each get() reads the view from it again.
   */
  private final OrderConfirmModule module;

  public OrderConfirmModule_ProvideOrderConfirmViewFactory(OrderConfirmModule module) {
    this.module = module;
  }

  @Override
  public OrderConfirmContract.View get() {
    return provideInstance(module);
  }

  public static OrderConfirmModule_ProvideOrderConfirmViewFactory create(
      OrderConfirmModule module) {
    return new OrderConfirmModule_ProvideOrderConfirmViewFactory(module);
  }

  public static OrderConfirmContract.View provideInstance(OrderConfirmModule module) {
    return provideOrderConfirmView(module);
  }

  public static OrderConfirmContract.View provideOrderConfirmView(OrderConfirmModule instance) {
    // A module built with a null view fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
