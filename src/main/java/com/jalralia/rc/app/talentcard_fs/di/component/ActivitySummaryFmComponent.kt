/*
 * Fragment-scoped Dagger graph that merges ActivitySummaryFmModule with the bindings AppComponent
 * exports.
 */
package com.jalralia.rc.app.talentcard_fs.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.jalralia.rc.app.talentcard_fs.di.module.ActivitySummaryFmModule
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.ActivitySummaryFmFragment
import dagger.Component

@FragmentScope
@Component(modules = [ActivitySummaryFmModule::class], dependencies = [AppComponent::class])
interface ActivitySummaryFmComponent {
    fun injectActivitySummaryFmFragment(fragment: ActivitySummaryFmFragment)
}
