/*
 * Dagger graph combining ActivitySummaryModule with the bindings AppComponent exports, for
 * ActivitySummaryActivity.
 */
package com.jalralia.rc.app.talentcard_fs.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.di.module.ActivitySummaryModule
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.ActivitySummaryActivity
import dagger.Component

@ActivityScope
@Component(modules = [ActivitySummaryModule::class], dependencies = [AppComponent::class])
interface ActivitySummaryComponent {
    fun injectActivitySummaryActivity(activity: ActivitySummaryActivity)
}
