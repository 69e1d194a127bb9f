/*
 * Supplies WalletRechargeContract.Model by taking a WalletRechargeModel from the injected provider
 * and handing it to WalletRechargeModule.provideWalletRechargeModel. get() calls provideInstance,
 * which resolves the provider, then proxyProvideModel, which calls the module and throws a
 * NullPointerException if it returns null. No result is cached in this factory, so every get()
 * repeats the full path.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.WalletRechargeContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.WalletRechargeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalletRechargeModule_ProvideWalletRechargeModelFactory implements Factory<WalletRechargeContract.Model> {
  private final WalletRechargeModule module;

  /**
   * Queried on every get(); whether one model instance is shared depends on how this provider is
   * scoped.
   */
  private final Provider<WalletRechargeModel> modelProvider;

  public WalletRechargeModule_ProvideWalletRechargeModelFactory(WalletRechargeModule module,
      Provider<WalletRechargeModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WalletRechargeContract.Model get() {  
    return provideInstance(module, modelProvider);
  }

  public static WalletRechargeModule_ProvideWalletRechargeModelFactory create(WalletRechargeModule module,
      Provider<WalletRechargeModel> modelProvider) {  
    return new WalletRechargeModule_ProvideWalletRechargeModelFactory(module, modelProvider);
  }

  public static WalletRechargeContract.Model provideInstance(WalletRechargeModule module,
      Provider<WalletRechargeModel> modelProvider) {  
    // The model is obtained before the module method runs, so a failure while building it is
    // raised here.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static WalletRechargeContract.Model proxyProvideModel(WalletRechargeModule instance,
      WalletRechargeModel model) {  
    return Preconditions.checkNotNull(instance.provideWalletRechargeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
