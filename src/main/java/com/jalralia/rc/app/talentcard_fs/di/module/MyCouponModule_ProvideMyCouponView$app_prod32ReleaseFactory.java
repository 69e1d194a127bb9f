/*
 * Supplies MyCouponContract.View by reading it from a MyCouponModule on each get(). The static
 * provideView forwards to proxyProvideView, which calls the module's provideView and passes the
 * result to Preconditions.checkNotNull. A missing view therefore stops injection with a
 * NullPointerException.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyCouponContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyCouponModule_ProvideMyCouponView$app_prod32ReleaseFactory implements Factory<MyCouponContract.View> {
    /**
     * The only state; set once in the constructor and final.
     */
    private final MyCouponModule module;

    public MyCouponModule_ProvideMyCouponView$app_prod32ReleaseFactory(MyCouponModule module) {
        this.module = module;
    }

    @Override
    public MyCouponContract.View get() {
        return provideView(module);
    }

    public static MyCouponModule_ProvideMyCouponView$app_prod32ReleaseFactory create(MyCouponModule module) {
        return new MyCouponModule_ProvideMyCouponView$app_prod32ReleaseFactory(module);
    }

    public static MyCouponContract.View proxyProvideView(MyCouponModule instance) {
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MyCouponContract.View provideView(MyCouponModule module) {
        return proxyProvideView(module);
    }
}
