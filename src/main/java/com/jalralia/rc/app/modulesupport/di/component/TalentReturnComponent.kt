/*
 * Activity-scoped Dagger component that injects TalentReturnActivity from TalentReturnModule plus
 * the bindings AppComponent exposes.
 */
package com.jalralia.rc.app.modulesupport.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.di.module.TalentReturnModule
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.TalentReturnActivity
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(TalentReturnModule::class))
interface TalentReturnComponent {

       /**
        * Call this before the activity uses any injected field.
        */
       fun inject(activity : TalentReturnActivity)

}
