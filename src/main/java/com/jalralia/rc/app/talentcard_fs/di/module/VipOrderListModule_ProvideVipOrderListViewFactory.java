/*
 * Supplies VipOrderListContract.View by calling VipOrderListModule.provideVipOrderListView on each
 * get(), through provideInstance and proxyProvideView.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.VipOrderListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VipOrderListModule_ProvideVipOrderListViewFactory implements Factory<VipOrderListContract.View> {
  /**
   * Fixed at construction; create() is a static shortcut to the same constructor.
   */
  private final VipOrderListModule module;

  public VipOrderListModule_ProvideVipOrderListViewFactory(VipOrderListModule module) {  
    this.module = module;
  }

  @Override
  public VipOrderListContract.View get() {  
    return provideInstance(module);
  }

  public static VipOrderListModule_ProvideVipOrderListViewFactory create(VipOrderListModule module) {  
    return new VipOrderListModule_ProvideVipOrderListViewFactory(module);
  }

  public static VipOrderListContract.View provideInstance(VipOrderListModule module) {  
    return proxyProvideView(module);
  }

  public static VipOrderListContract.View proxyProvideView(VipOrderListModule instance) {  
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideVipOrderListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
