/*
 * Declares an activity-scoped component that depends on AppComponent and installs
 * LifeSubsidyModule; inject() fills LifeSubsidyActivity's injectable members from that graph.
 */
package com.jalralia.rc.app.modulesupport.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.di.module.LifeSubsidyModule
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.LifeSubsidyActivity
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(LifeSubsidyModule::class))
interface LifeSubsidyComponent {

    fun inject(activity: LifeSubsidyActivity)

}
