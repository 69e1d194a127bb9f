/*
 * Dagger component that injects TrafficSubsidizesTowActivity with bindings from
 * TrafficSubsidizesTowModule and AppComponent, under activity scope.
 */
package com.jalralia.rc.app.modulesupport.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.di.module.TrafficSubsidizesTowModule
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.TrafficSubsidizesTowActivity
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(TrafficSubsidizesTowModule::class))
interface TrafficSubsidizesTowComponent {

        /**
         * The activity's injected fields stay unset until this call, so it must run before they
         * are read.
         */
        fun inject(activity : TrafficSubsidizesTowActivity)

}
