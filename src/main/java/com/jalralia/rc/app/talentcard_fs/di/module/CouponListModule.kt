/*
 * Provides the CouponList view and model to the including component.
 */
package com.jalralia.rc.app.talentcard_fs.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CouponListContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.CouponListModel

import dagger.Module
import dagger.Provides

@Module
class CouponListModule(private val view: CouponListContract.View) {

    @ActivityScope
    @Provides
    fun provideView(): CouponListContract.View = view

    /**
     * Maps the Dagger-supplied CouponListModel to its contract type, cached per ActivityScope
     * component.
     */
    @ActivityScope
    @Provides
    fun provideModel(model: CouponListModel): CouponListContract.Model = model
}
