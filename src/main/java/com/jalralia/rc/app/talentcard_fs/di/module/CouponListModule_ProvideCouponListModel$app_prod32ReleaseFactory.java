/*
 * Turns a concrete CouponListModel into the CouponListContract.Model binding: get() forwards the
 * module and the model Provider to provideInstance, which pulls one model from the Provider and
 * hands it to the module's provideModel through proxyProvideModel. Nothing is cached here; each
 * get() calls provider.get() again, so whether the same model comes back depends on the Provider
 * passed in.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.CouponListContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.CouponListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CouponListModule_ProvideCouponListModel$app_prod32ReleaseFactory implements Factory<CouponListContract.Model> {
  private final CouponListModule module;

  private final Provider<CouponListModel> provider;

  public CouponListModule_ProvideCouponListModel$app_prod32ReleaseFactory(CouponListModule module,
      Provider<CouponListModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CouponListContract.Model get() {
    return provideInstance(module, provider);
  }

  public static CouponListModule_ProvideCouponListModel$app_prod32ReleaseFactory create(
      CouponListModule module, Provider<CouponListModel> provider) {
    return new CouponListModule_ProvideCouponListModel$app_prod32ReleaseFactory(module, provider);
  }

  public static CouponListContract.Model provideInstance(CouponListModule module,
      Provider<CouponListModel> provider) {
    // The Provider is resolved only at this point, not in the constructor or create, so building
    // the factory creates no model.
    return proxyProvideModel(module, provider.get());
  }

  public static CouponListContract.Model proxyProvideModel(CouponListModule instance,
      CouponListModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
