/*
 * Exposes the view held by a CouponListModule as the CouponListContract.View binding: get() calls
 * provideInstance, which calls proxyProvideView, which calls the module's provideView and checks
 * the result.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.CouponListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CouponListModule_ProvideCouponListView$app_prod32ReleaseFactory implements Factory<CouponListContract.View> {
  private final CouponListModule module;

  public CouponListModule_ProvideCouponListView$app_prod32ReleaseFactory(CouponListModule module) {
    this.module = module;
  }

  @Override
  public CouponListContract.View get() {
    return provideInstance(module);
  }

  /**
   * Same effect as the constructor; it only wraps the module, so provideView is not called until
   * get() runs.
   */
  public static CouponListModule_ProvideCouponListView$app_prod32ReleaseFactory create(
      CouponListModule module) {
    return new CouponListModule_ProvideCouponListView$app_prod32ReleaseFactory(module);
  }

  public static CouponListContract.View provideInstance(CouponListModule module) {
    return proxyProvideView(module);
  }

  /**
   * A null from provideView ends in NullPointerException with the quoted message.
   */
  public static CouponListContract.View proxyProvideView(CouponListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
