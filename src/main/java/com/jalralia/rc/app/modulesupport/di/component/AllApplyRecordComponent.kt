/*
 * Dagger component that injects AllApplyRecordActivity with bindings from AllApplyRecordModule and
 * the provision methods of AppComponent.
 */
package com.jalralia.rc.app.modulesupport.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.di.module.AllApplyRecordModule
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.AllApplyRecordActivity
import dagger.Component

/**
 * A scoped binding lives as long as one built instance of this component.
 */
@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(AllApplyRecordModule::class))
interface AllApplyRecordComponent {

    fun inject(activity: AllApplyRecordActivity)

}
