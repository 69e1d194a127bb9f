/*
 * Provides the GoodsListForCoupon view and model to the component that installs this module.
 */
package com.jalralia.rc.app.talentcard_fs.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.mvp.contract.GoodsListForCouponContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.GoodsListForCouponModel

import dagger.Module
import dagger.Provides

/**
 * The view is fixed when the module is created, so each view needs a fresh module.
 */
@Module
class GoodsListForCouponModule(private val view: GoodsListForCouponContract.View) {

    @ActivityScope
    @Provides
    fun provideGoodsListForCouponView(): GoodsListForCouponContract.View = view

    @ActivityScope
    @Provides
    fun provideGoodsListForCouponModel(model: GoodsListForCouponModel): GoodsListForCouponContract.Model = model
}
