/*
 * Component for SettleDownOneActivity that needs an AppComponent dependency and a
 * SettleDownOneModule; ActivityScope bindings inside it are created once per component instance.
 */
package com.jalralia.rc.app.modulesupport.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.di.module.SettleDownOneModule
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.SettleDownOneActivity
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(SettleDownOneModule::class))
interface SettleDownOneComponent {

    fun inject(activity: SettleDownOneActivity)

}
