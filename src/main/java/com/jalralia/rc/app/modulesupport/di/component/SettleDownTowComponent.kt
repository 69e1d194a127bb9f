/*
 * Builds on AppComponent and SettleDownTowModule, and its inject() targets
 * SettleDownSecondActivity, so this component is the one that injects that activity.
 */
package com.jalralia.rc.app.modulesupport.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.di.module.SettleDownTowModule
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.SettleDownSecondActivity
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(SettleDownTowModule::class))
interface SettleDownTowComponent {

    fun inject(activity: SettleDownSecondActivity)

}
