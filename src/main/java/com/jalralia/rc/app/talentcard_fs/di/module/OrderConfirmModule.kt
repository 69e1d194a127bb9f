/*
 * Dagger module supplying this contract's View, fixed at construction, and its Model.
 */
package com.jalralia.rc.app.talentcard_fs.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.mvp.contract.OrderConfirmContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.OrderConfirmModel

import dagger.Module
import dagger.Provides

@Module
class OrderConfirmModule(private val view: OrderConfirmContract.View) {

    @ActivityScope
    @Provides
    fun provideView(): OrderConfirmContract.View = view

    /**
     * Dagger creates the concrete model; ActivityScope returns that one instance for each later
     * request in the component.
     */
    @ActivityScope
    @Provides
    fun provideModel(model: OrderConfirmModel): OrderConfirmContract.Model = model
}
