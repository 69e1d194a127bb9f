/*
 * Supplies WalletRechargeContract.View by calling WalletRechargeModule.provideWalletRechargeView
 * on each get(), through provideInstance and then proxyProvideView.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.WalletRechargeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletRechargeModule_ProvideWalletRechargeViewFactory implements Factory<WalletRechargeContract.View> {
  /**
   * The only field; set once by the constructor, which create() also calls.
   */
  private final WalletRechargeModule module;

  public WalletRechargeModule_ProvideWalletRechargeViewFactory(WalletRechargeModule module) {  
    this.module = module;
  }

  @Override
  public WalletRechargeContract.View get() {  
    return provideInstance(module);
  }

  public static WalletRechargeModule_ProvideWalletRechargeViewFactory create(WalletRechargeModule module) {  
    return new WalletRechargeModule_ProvideWalletRechargeViewFactory(module);
  }

  public static WalletRechargeContract.View provideInstance(WalletRechargeModule module) {  
    return proxyProvideView(module);
  }

  public static WalletRechargeContract.View proxyProvideView(WalletRechargeModule instance) {  
    // Throws a NullPointerException with this message when the module returns null, so null is
    // never injected.
    return Preconditions.checkNotNull(instance.provideWalletRechargeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
