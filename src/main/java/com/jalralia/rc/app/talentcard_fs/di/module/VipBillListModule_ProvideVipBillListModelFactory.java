/*
 * Supplies VipBillListContract.Model by taking a VipBillListModel from the injected provider and
 * passing it to VipBillListModule.provideVipBillListModel. get() delegates to provideInstance,
 * which resolves the provider, then to proxyProvideModel, which calls the module and throws a
 * NullPointerException on a null result. The factory keeps no result between calls.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.VipBillListContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.VipBillListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VipBillListModule_ProvideVipBillListModelFactory implements Factory<VipBillListContract.Model> {
  private final VipBillListModule module;

  /**
   * Resolved on each get(); any sharing of the model comes from the provider's own scoping.
   */
  private final Provider<VipBillListModel> modelProvider;

  public VipBillListModule_ProvideVipBillListModelFactory(VipBillListModule module,
      Provider<VipBillListModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VipBillListContract.Model get() {  
    return provideInstance(module, modelProvider);
  }

  public static VipBillListModule_ProvideVipBillListModelFactory create(VipBillListModule module,
      Provider<VipBillListModel> modelProvider) {  
    return new VipBillListModule_ProvideVipBillListModelFactory(module, modelProvider);
  }

  public static VipBillListContract.Model provideInstance(VipBillListModule module,
      Provider<VipBillListModel> modelProvider) {  
    // The model is built before the module method is called, so the module only receives a ready
    // instance.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static VipBillListContract.Model proxyProvideModel(VipBillListModule instance,
      VipBillListModel model) {  
    return Preconditions.checkNotNull(instance.provideVipBillListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
