/*
 * Module providing the contract's View and Model to Dagger.
 */
package com.jalralia.rc.app.talentcard_fs.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.mvp.contract.MyCardServiceContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.MyCardServiceModel

import dagger.Module
import dagger.Provides

@Module
class MyCardServiceModule(private val view: MyCardServiceContract.View) {

    @ActivityScope
    @Provides
    fun provideView(): MyCardServiceContract.View = view

    /**
     * Dagger constructs the concrete model, and ActivityScope keeps one instance per component for
     * everything that injects the Model.
     */
    @ActivityScope
    @Provides
    fun provideModel(model: MyCardServiceModel): MyCardServiceContract.Model = model
}
