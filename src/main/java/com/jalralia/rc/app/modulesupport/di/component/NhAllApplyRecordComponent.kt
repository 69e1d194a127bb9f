/*
 * Dagger component that injects NhAllApplyRecordActivity with bindings from NhAllApplyRecordModule
 * and AppComponent, under activity scope.
 */
package com.jalralia.rc.app.modulesupport.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.di.module.NhAllApplyRecordModule
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.NhAllApplyRecordActivity
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(NhAllApplyRecordModule::class))
interface NhAllApplyRecordComponent {

    fun inject(activity: NhAllApplyRecordActivity)

}
