/*
 * Exposes the constructor's View and the concrete model to a Dagger graph, both typed as the
 * contract interfaces.
 */
package com.jalralia.rc.app.talentcard_fs.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MerchantCouponContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.MerchantCouponModel

import dagger.Module
import dagger.Provides

@Module
class MerchantCouponModule(private val view: MerchantCouponContract.View) {

    @ActivityScope
    @Provides
    fun provideView(): MerchantCouponContract.View = view

    /**
     * Dagger builds the parameter; dependents ask for the return type.
     */
    @ActivityScope
    @Provides
    fun provideModel(model: MerchantCouponModel): MerchantCouponContract.Model = model
}
