/*
 * Exposes the OrderDetailContract.View stored in an OrderDetailModule as a Dagger Factory. get()
 * routes through provideInstance to provideOrderDetailView, which calls the module's provideView()
 * and rejects null.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.jessyan.armscomponent.commonres.mvp.contract.OrderDetailContract;

public final class OrderDetailModule_ProvideOrderDetailViewFactory implements Factory<OrderDetailContract.View> {
  /**
   * Read again on each get(). No view is cached in the factory.
   */
  private final OrderDetailModule module;

  public OrderDetailModule_ProvideOrderDetailViewFactory(OrderDetailModule module) {
    this.module = module;
  }

  @Override
  public OrderDetailContract.View get() {
    return provideInstance(module);
  }

  public static OrderDetailModule_ProvideOrderDetailViewFactory create(OrderDetailModule module) {
    return new OrderDetailModule_ProvideOrderDetailViewFactory(module);
  }

  public static OrderDetailContract.View provideInstance(OrderDetailModule module) {
    return provideOrderDetailView(module);
  }

  public static OrderDetailContract.View provideOrderDetailView(OrderDetailModule instance) {
    // A module constructed with a null view fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
