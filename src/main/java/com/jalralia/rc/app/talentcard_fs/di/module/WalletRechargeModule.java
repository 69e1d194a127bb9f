/*
 * Binds WalletRechargeContract for Dagger: the view passed to the constructor becomes the
 * contract's View, and the injected WalletRechargeModel becomes its Model, both under
 * ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jalralia.rc.app.talentcard_fs.mvp.contract.WalletRechargeContract;
import com.jalralia.rc.app.talentcard_fs.mvp.model.WalletRechargeModel;

import dagger.Module;
import dagger.Provides;

@Module
public class WalletRechargeModule {
    /**
     * Written only by the constructor; provideWalletRechargeView returns it as is, so a null
     * reaches the factory's null check.
     */
    private WalletRechargeContract.View view;

    /**
     * 构建WalletRechargeModule时将View的实现类传进来
     */
    public WalletRechargeModule(WalletRechargeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    WalletRechargeContract.View provideWalletRechargeView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    WalletRechargeContract.Model provideWalletRechargeModel(WalletRechargeModel model) {
        return model;
    }
}
