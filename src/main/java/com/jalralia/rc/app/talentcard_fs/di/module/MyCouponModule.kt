/*
 * The View comes from the constructor and the Model is the concrete class Dagger builds; both
 * bindings are ActivityScope, so one component reuses them.
 */
package com.jalralia.rc.app.talentcard_fs.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyCouponContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.MyCouponModel

import dagger.Module
import dagger.Provides

@Module
class MyCouponModule(private val view: MyCouponContract.View) {

    @ActivityScope
    @Provides
    fun provideView(): MyCouponContract.View = view

    @ActivityScope
    @Provides
    fun provideModel(model: MyCouponModel): MyCouponContract.Model = model
}
