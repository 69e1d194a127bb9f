/*
 * Supplies VipOrderListContract.Model by taking a VipOrderListModel from the injected provider and
 * passing it to VipOrderListModule.provideVipOrderListModel. get() calls provideInstance, which
 * resolves the provider, then proxyProvideModel, which invokes the module and rejects null with a
 * NullPointerException. Each call repeats the whole path, since nothing is stored here.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.VipOrderListContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.VipOrderListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VipOrderListModule_ProvideVipOrderListModelFactory implements Factory<VipOrderListContract.Model> {
  private final VipOrderListModule module;

  /**
   * Asked once per get(); whether the same model comes back each time depends on this provider's
   * scoping.
   */
  private final Provider<VipOrderListModel> modelProvider;

  public VipOrderListModule_ProvideVipOrderListModelFactory(VipOrderListModule module,
      Provider<VipOrderListModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VipOrderListContract.Model get() {  
    return provideInstance(module, modelProvider);
  }

  public static VipOrderListModule_ProvideVipOrderListModelFactory create(VipOrderListModule module,
      Provider<VipOrderListModel> modelProvider) {  
    return new VipOrderListModule_ProvideVipOrderListModelFactory(module, modelProvider);
  }

  public static VipOrderListContract.Model provideInstance(VipOrderListModule module,
      Provider<VipOrderListModel> modelProvider) {  
    // Resolving the provider first means a failure while building the model is raised before the
    // module is reached.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static VipOrderListContract.Model proxyProvideModel(VipOrderListModule instance,
      VipOrderListModel model) {  
    return Preconditions.checkNotNull(instance.provideVipOrderListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
