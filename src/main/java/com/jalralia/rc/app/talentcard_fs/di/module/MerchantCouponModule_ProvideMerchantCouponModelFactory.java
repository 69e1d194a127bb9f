/*
 * Supplies MerchantCouponContract.Model by taking a MerchantCouponModel from modelProvider and
 * handing it to MerchantCouponModule.provideModel. get() runs through the static provideInstance
 * and provideModel. create() is just another way to call the constructor with the same two
 * arguments.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.MerchantCouponContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.MerchantCouponModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MerchantCouponModule_ProvideMerchantCouponModelFactory implements Factory<MerchantCouponContract.Model> {
  private final MerchantCouponModule module;

  private final Provider<MerchantCouponModel> modelProvider;

  public MerchantCouponModule_ProvideMerchantCouponModelFactory(MerchantCouponModule module,
      Provider<MerchantCouponModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MerchantCouponContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MerchantCouponModule_ProvideMerchantCouponModelFactory create(
      MerchantCouponModule module, Provider<MerchantCouponModel> modelProvider) {
    return new MerchantCouponModule_ProvideMerchantCouponModelFactory(module, modelProvider);
  }

  public static MerchantCouponContract.Model provideInstance(MerchantCouponModule module,
      Provider<MerchantCouponModel> modelProvider) {
    // Each call fetches the model from modelProvider again, so this class caches nothing.
    return provideModel(module, modelProvider.get());
  }

  /**
   * Any null returned by the module becomes a NullPointerException with the message below, so
   * get() never yields null.
   */
  public static MerchantCouponContract.Model provideModel(MerchantCouponModule instance,
      MerchantCouponModel model) {
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
