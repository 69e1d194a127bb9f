/*
 * Supplies the RefundOrderContract.View held by the RefundOrderModule given at construction,
 * reading it through provideRefundOrderView on every get().
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.RefundOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefundOrderModule_ProvideRefundOrderViewFactory
    implements Factory<RefundOrderContract.View> {
  private final RefundOrderModule module;

  public RefundOrderModule_ProvideRefundOrderViewFactory(RefundOrderModule module) {
    this.module = module;
  }

  @Override
  public RefundOrderContract.View get() {
    return provideView(module);
  }

  public static RefundOrderModule_ProvideRefundOrderViewFactory create(RefundOrderModule module) {
    return new RefundOrderModule_ProvideRefundOrderViewFactory(module);
  }

  public static RefundOrderContract.View provideView(RefundOrderModule instance) {
    return proxyProvideView(instance);
  }

  /**
   * provideRefundOrderView returns the view passed to the module's constructor. A module built
   * with a null view therefore makes this method throw a NullPointerException with the message
   * below on every get().
   */
  public static RefundOrderContract.View proxyProvideView(RefundOrderModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRefundOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
