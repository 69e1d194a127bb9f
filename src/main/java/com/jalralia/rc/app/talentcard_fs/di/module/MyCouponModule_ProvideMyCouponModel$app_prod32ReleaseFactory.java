/*
 * Provides MyCouponContract.Model by taking a MyCouponModel from modelProvider and routing it
 * through MyCouponModule.provideModel. The chain runs from get() to the static provideModel, which
 * resolves the provider, then to proxyProvideModel, which calls the module and checks the result
 * for null. This class caches no instance, so repeated get() calls repeat the chain.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyCouponContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.MyCouponModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyCouponModule_ProvideMyCouponModel$app_prod32ReleaseFactory implements Factory<MyCouponContract.Model> {
    private final MyCouponModule module;

    private final Provider<MyCouponModel> modelProvider;

    public MyCouponModule_ProvideMyCouponModel$app_prod32ReleaseFactory(MyCouponModule module, Provider<MyCouponModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public MyCouponContract.Model get() {
        return provideModel(module, modelProvider);
    }

    public static MyCouponModule_ProvideMyCouponModel$app_prod32ReleaseFactory create(MyCouponModule module, Provider<MyCouponModel> modelProvider) {
        return new MyCouponModule_ProvideMyCouponModel$app_prod32ReleaseFactory(module, modelProvider);
    }

    public static MyCouponContract.Model proxyProvideModel(MyCouponModule instance, MyCouponModel model) {
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Resolves the provider here so that proxyProvideModel can work on a plain model value.
     */
    public static MyCouponContract.Model provideModel(MyCouponModule module, Provider<MyCouponModel> modelProvider) {
        return proxyProvideModel(module, modelProvider.get());
    }
}
