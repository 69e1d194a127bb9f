/*
 * Activity-scoped Dagger component that joins JobImproveModule with the bindings AppComponent
 * exposes and injects JobImproveActivity.
 */
package com.jalralia.rc.app.modulesupport.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.di.module.JobImproveModule
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.JobImproveActivity
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(JobImproveModule::class))
interface JobImproveComponent {

         /**
          * Injected fields stay unset until this call has run.
          */
         fun inject(activity : JobImproveActivity)

}
