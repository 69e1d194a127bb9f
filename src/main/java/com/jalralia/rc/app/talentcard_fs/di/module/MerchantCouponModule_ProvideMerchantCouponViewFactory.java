/*
 * Supplies the MerchantCouponContract.View held by a MerchantCouponModule and rejects a null view
 * with a NullPointerException. get() delegates to the static provideView, which forwards to
 * proxyProvideView. There the module's provideView result passes through
 * Preconditions.checkNotNull before it is returned.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.MerchantCouponContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MerchantCouponModule_ProvideMerchantCouponViewFactory implements Factory<MerchantCouponContract.View> {
    /**
     * The module whose provideView is asked on every get(); this factory stores no view of its
     * own, so each call reads the module again.
     */
    private final MerchantCouponModule module;

    public MerchantCouponModule_ProvideMerchantCouponViewFactory(MerchantCouponModule module) {
        this.module = module;
    }

    @Override
    public MerchantCouponContract.View get() {
        return provideView(module);
    }

    public static MerchantCouponModule_ProvideMerchantCouponViewFactory create(MerchantCouponModule module) {
        return new MerchantCouponModule_ProvideMerchantCouponViewFactory(module);
    }

    public static MerchantCouponContract.View proxyProvideView(MerchantCouponModule instance) {
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MerchantCouponContract.View provideView(MerchantCouponModule module) {
        return proxyProvideView(module);
    }
}
