/*
 * Dagger component that joins EducationImproveModule with the bindings AppComponent exposes, and
 * injects EducationImproveActivity.
 */
package com.jalralia.rc.app.modulesupport.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.di.module.EducationImproveModule
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.EducationImproveActivity
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(EducationImproveModule::class))
interface EducationImproveComponent {

       /**
        * Call this before the activity reads any injected field, since those fields stay unset
        * until it runs.
        */
       fun inject(activity : EducationImproveActivity)

}
