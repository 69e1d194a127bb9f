/*
 * Activity-scoped Dagger component that injects EducationPromotionIncentiveActivity from
 * EducationPromotionIncentiveModule plus the bindings AppComponent exposes.
 */
package com.jalralia.rc.app.modulesupport.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.di.module.EducationPromotionIncentiveModule
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.EducationPromotionIncentiveActivity
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(EducationPromotionIncentiveModule::class))
interface EducationPromotionIncentiveComponent {

        fun inject(activity : EducationPromotionIncentiveActivity)

}
