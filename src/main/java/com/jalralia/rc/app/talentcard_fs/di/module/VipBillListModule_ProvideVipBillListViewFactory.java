/*
 * Supplies VipBillListContract.View by calling VipBillListModule.provideVipBillListView on each
 * get(), passing through provideInstance and proxyProvideView.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.VipBillListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VipBillListModule_ProvideVipBillListViewFactory implements Factory<VipBillListContract.View> {
  /**
   * The only state; set by the constructor, which create() also uses.
   */
  private final VipBillListModule module;

  public VipBillListModule_ProvideVipBillListViewFactory(VipBillListModule module) {  
    this.module = module;
  }

  @Override
  public VipBillListContract.View get() {  
    return provideInstance(module);
  }

  public static VipBillListModule_ProvideVipBillListViewFactory create(VipBillListModule module) {  
    return new VipBillListModule_ProvideVipBillListViewFactory(module);
  }

  public static VipBillListContract.View provideInstance(VipBillListModule module) {  
    return proxyProvideView(module);
  }

  public static VipBillListContract.View proxyProvideView(VipBillListModule instance) {  
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideVipBillListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
