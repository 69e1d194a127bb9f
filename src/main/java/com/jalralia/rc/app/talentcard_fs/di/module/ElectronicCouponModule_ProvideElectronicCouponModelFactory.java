/*
 * Provides ElectronicCouponContract.Model by asking an ElectronicCouponModule to adapt a concrete
 * ElectronicCouponModel: get() calls provideInstance, which pulls a model from the stored Provider
 * and passes module and model to proxyProvideModel, where the module's provideModel result is
 * checked for null. Each get() repeats the whole chain, since nothing is kept between calls.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.ElectronicCouponContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.ElectronicCouponModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ElectronicCouponModule_ProvideElectronicCouponModelFactory implements 
        Factory<ElectronicCouponContract.Model> {
  private final ElectronicCouponModule module;

  /**
   * Resolved lazily in provideInstance, never in the constructor or create.
   */
  private final Provider<ElectronicCouponModel> provider;

  public ElectronicCouponModule_ProvideElectronicCouponModelFactory(ElectronicCouponModule module,
      Provider<ElectronicCouponModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ElectronicCouponContract.Model get() {
    return provideInstance(module, provider);
  }

  public static ElectronicCouponModule_ProvideElectronicCouponModelFactory create(
      ElectronicCouponModule module, Provider<ElectronicCouponModel> provider) {
    return new ElectronicCouponModule_ProvideElectronicCouponModelFactory(module, provider);
  }

  public static ElectronicCouponContract.Model provideInstance(ElectronicCouponModule module,
      Provider<ElectronicCouponModel> provider) {
    return proxyProvideModel(module, provider.get());
  }

  /**
   * A null result from provideModel raises NullPointerException with the quoted message instead of
   * reaching the caller.
   */
  public static ElectronicCouponContract.Model proxyProvideModel(ElectronicCouponModule instance,
      ElectronicCouponModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
