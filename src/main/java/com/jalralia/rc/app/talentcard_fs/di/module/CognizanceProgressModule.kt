/*
 * Binds the CognizanceProgress view and model for the component this module is installed in.
 */
package com.jalralia.rc.app.talentcard_fs.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CognizanceProgressContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.CognizanceProgressModel

import dagger.Module
import dagger.Provides

@Module
class CognizanceProgressModule(private val view: CognizanceProgressContract.View) {

    @ActivityScope
    @Provides
    fun provideView(): CognizanceProgressContract.View = view

    /**
     * The model is supplied by Dagger and re-exposed as the contract interface, one instance per
     * ActivityScope component.
     */
    @ActivityScope
    @Provides
    fun provideModel(model: CognizanceProgressModel): CognizanceProgressContract.Model = model
}
