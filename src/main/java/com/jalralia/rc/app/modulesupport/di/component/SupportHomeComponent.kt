/*
 * Shares one Dagger graph, built from SupportHomeModule and the bindings AppComponent exposes,
 * among four support home activities, each with its own inject method. Dagger tells the methods
 * apart only by parameter type.
 */
package com.jalralia.rc.app.modulesupport.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.di.module.SupportHomeModule
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.NhSupportHomeActivity
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.SupportHomeActivity
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.gm.GMSupportHomeActivity
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.sd.SDSupportHomeActivity
import dagger.Component

/**
 * Under ActivityScope, a scoped binding is created once for each component instance and reused by
 * every inject call on that instance.
 */
@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(SupportHomeModule::class))
interface SupportHomeComponent {

    fun injectNhSupportHomeActivity(activity: NhSupportHomeActivity)

    fun injectSDSupportHomeActivity(activity: SDSupportHomeActivity)

    fun injectGMSupportHomeActivity(activity: GMSupportHomeActivity)

    fun injectSupportHomeActivity(activity: SupportHomeActivity)

}
