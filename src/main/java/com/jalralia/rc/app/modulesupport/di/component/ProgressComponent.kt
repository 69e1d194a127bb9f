/*
 * Dagger component that injects ProgressActivity from ProgressModule and the bindings AppComponent
 * exposes, under activity scope.
 */
package com.jalralia.rc.app.modulesupport.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.di.module.ProgressModule
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.ProgressActivity
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(ProgressModule::class))
interface ProgressComponent{

    /**
     * Until this call runs, the activity's injected fields stay unset.
     */
    fun inject(activity: ProgressActivity)
}
