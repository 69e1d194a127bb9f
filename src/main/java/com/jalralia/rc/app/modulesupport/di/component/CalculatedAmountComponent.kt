/*
 * Dagger component that injects CalculatedAmountActivity from CalculatedAmountModule and the
 * bindings AppComponent exposes, under activity scope.
 */
package com.jalralia.rc.app.modulesupport.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.di.module.CalculatedAmountModule
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.CalculatedAmountActivity
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(CalculatedAmountModule::class))
interface CalculatedAmountComponent {

    fun inject(activity: CalculatedAmountActivity)

}
