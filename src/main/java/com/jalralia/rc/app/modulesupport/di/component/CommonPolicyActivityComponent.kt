/*
 * Builds an activity-scoped Dagger graph from CommonPolicyActivityModule and the bindings
 * AppComponent exposes, used to inject CommonPolicyActivity.
 */
package com.jalralia.rc.app.modulesupport.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.di.module.CommonPolicyActivityModule
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.CommonPolicyActivity
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(CommonPolicyActivityModule::class))
interface CommonPolicyActivityComponent {

   fun inject(activity : CommonPolicyActivity)

}
