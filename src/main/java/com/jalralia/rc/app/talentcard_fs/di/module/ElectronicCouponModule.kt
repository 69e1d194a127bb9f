/*
 * Supplies the ElectronicCoupon view and model to the component that uses this module.
 */
package com.jalralia.rc.app.talentcard_fs.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ElectronicCouponContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.ElectronicCouponModel

import dagger.Module
import dagger.Provides

@Module
class ElectronicCouponModule(private val view: ElectronicCouponContract.View) {

    /**
     * The view is the object given to the constructor, returned unchanged and scoped to the
     * component.
     */
    @ActivityScope
    @Provides
    fun provideView(): ElectronicCouponContract.View = view

    @ActivityScope
    @Provides
    fun provideModel(model: ElectronicCouponModel): ElectronicCouponContract.Model = model
}
