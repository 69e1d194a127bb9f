/*
 * Dagger component that injects ImproveSubsidizesActivity from ImproveSubsidizesModule and the
 * provision methods of AppComponent, under activity scope.
 */
package com.jalralia.rc.app.modulesupport.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.di.module.ImproveSubsidizesModule
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.ImproveSubsidizesActivity
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(ImproveSubsidizesModule::class))
interface ImproveSubsidizesComponent {

        fun inject(activity : ImproveSubsidizesActivity)

}
