/*
 * Builds a Dagger graph from TrafficSubsidizesModule and the bindings AppComponent exposes, and
 * uses it to inject TrafficSubsidizesActivity.
 */
package com.jalralia.rc.app.modulesupport.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.di.module.TrafficSubsidizesModule
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.TrafficSubsidizesActivity
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(TrafficSubsidizesModule::class))
interface TrafficSubsidizesComponent {

    fun inject(activity : TrafficSubsidizesActivity)

}
