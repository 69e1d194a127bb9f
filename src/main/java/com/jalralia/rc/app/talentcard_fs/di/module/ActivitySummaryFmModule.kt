/*
 * Supplies the ActivitySummaryFm view and model to the component that installs this module.
 */
package com.jalralia.rc.app.talentcard_fs.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ActivitySummaryFmContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.ActivitySummaryFmModel

import dagger.Module
import dagger.Provides

@Module
class ActivitySummaryFmModule(private val view: ActivitySummaryFmContract.View) {

    @ActivityScope
    @Provides
    fun provideActivitySummaryFmView(): ActivitySummaryFmContract.View = view

    /**
     * Binds the model, which Dagger supplies, to the contract type; ActivityScope keeps one per
     * component.
     */
    @ActivityScope
    @Provides
    fun provideActivitySummaryFmModel(model: ActivitySummaryFmModel): ActivitySummaryFmContract.Model = model
}
