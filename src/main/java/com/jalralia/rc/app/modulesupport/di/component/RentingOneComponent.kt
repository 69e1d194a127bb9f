/*
 * Activity-scoped component built on AppComponent plus RentingOneModule; its single inject()
 * populates RentingOneActivity's injected members, and scoped bindings are kept once per component
 * instance.
 */
package com.jalralia.rc.app.modulesupport.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.di.module.RentingOneModule
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.RentingOneActivity
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(RentingOneModule::class))
interface RentingOneComponent {

    fun inject(activity: RentingOneActivity)

}
