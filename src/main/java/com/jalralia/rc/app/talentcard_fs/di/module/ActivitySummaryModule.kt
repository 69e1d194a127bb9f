/*
 * Provides the view and model for the ActivitySummary contract to the including component.
 */
package com.jalralia.rc.app.talentcard_fs.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ActivitySummaryContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.ActivitySummaryModel

import dagger.Module
import dagger.Provides

/**
 * The view is fixed at construction, so each view needs its own module instance.
 */
@Module
class ActivitySummaryModule(private val view: ActivitySummaryContract.View) {

    @ActivityScope
    @Provides
    fun provideActivitySummaryView(): ActivitySummaryContract.View = view

    @ActivityScope
    @Provides
    fun provideActivitySummaryModel(model: ActivitySummaryModel): ActivitySummaryContract.Model = model
}
