/*
 * Dagger component that joins SubsidyModule with the bindings AppComponent exposes, and injects
 * SubsidyActivity under activity scope.
 */
package com.jalralia.rc.app.modulesupport.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.di.module.SubsidyModule
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.SubsidyActivity
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(SubsidyModule::class))
interface SubsidyComponent {

   /**
    * The activity's injected fields are unset until this runs.
    */
   fun inject(activity : SubsidyActivity)

}
