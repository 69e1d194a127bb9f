/*
 * Builds one Dagger graph from NhProgressModule and the bindings AppComponent exposes, and
 * member-injects both SDProgressActivity and NhProgressActivity, so the two screens draw on the
 * same module.
 */
package com.jalralia.rc.app.modulesupport.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.di.module.NhProgressModule
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.NhProgressActivity
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.SDProgressActivity
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(NhProgressModule::class))
interface NhProgressComponent {

    /**
     * Only callers see the method names; Dagger picks the injector by parameter type.
     */
    fun injectSDProgressActivity(activity: SDProgressActivity)

    fun injectNhProgressActivity(activity: NhProgressActivity)
}
