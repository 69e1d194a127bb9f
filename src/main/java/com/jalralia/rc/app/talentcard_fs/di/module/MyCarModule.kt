/*
 * Binds this contract's View to the constructor argument and its Model to the concrete model
 * Dagger creates, one instance per ActivityScope component.
 */
package com.jalralia.rc.app.talentcard_fs.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyCarContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.MyCarModel

import dagger.Module
import dagger.Provides

@Module
class MyCarModule(private val view: MyCarContract.View) {

    @ActivityScope
    @Provides
    fun provideView(): MyCarContract.View = view

    @ActivityScope
    @Provides
    fun provideModel(model: MyCarModel): MyCarContract.Model = model
}
