/*
 * Gives the component the ExchangeOrder view and model under their contract types.
 */
package com.jalralia.rc.app.talentcard_fs.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ExchangeOrderContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.ExchangeOrderModel

import dagger.Module
import dagger.Provides

@Module
class ExchangeOrderModule(private val view: ExchangeOrderContract.View) {

    @ActivityScope
    @Provides
    fun provideView(): ExchangeOrderContract.View = view

    /**
     * Dagger supplies ExchangeOrderModel; this binds it to the contract interface, one per
     * ActivityScope component.
     */
    @ActivityScope
    @Provides
    fun provideModel(model: ExchangeOrderModel): ExchangeOrderContract.Model = model
}
