/*
 * Dagger module whose View binding returns the instance passed in at construction and whose Model
 * binding narrows the Dagger-built model to the contract interface, each scoped to ActivityScope.
 */
package com.jalralia.rc.app.talentcard_fs.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ModifyPayPasswordContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.ModifyPayPasswordModel

import dagger.Module
import dagger.Provides

@Module
class ModifyPayPasswordModule(private val view: ModifyPayPasswordContract.View) {

    @ActivityScope
    @Provides
    fun provideView(): ModifyPayPasswordContract.View = view

    @ActivityScope
    @Provides
    fun provideModel(model: ModifyPayPasswordModel): ModifyPayPasswordContract.Model = model
}
