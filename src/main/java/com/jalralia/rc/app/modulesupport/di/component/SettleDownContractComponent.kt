/*
 * Builds an activity-scoped Dagger graph from SettleDownContractModule and the bindings
 * AppComponent exposes, used to inject SettleDownContractActivity.
 */
package com.jalralia.rc.app.modulesupport.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.di.module.SettleDownContractModule
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.SettleDownContractActivity
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(SettleDownContractModule::class))
interface SettleDownContractComponent {

    fun inject (activity: SettleDownContractActivity)
}
