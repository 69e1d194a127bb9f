/*
 * Builds one Dagger graph from BaseSupportModule and the bindings AppComponent exposes, and uses
 * it to member-inject nine activities. Dagger pairs each inject method with its activity by the
 * parameter type, so the method names matter only to callers. A caller builds the component with
 * an AppComponent instance and then calls the method that matches its activity before it reads any
 * injected field.
 */
package com.jalralia.rc.app.modulesupport.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.di.module.BaseSupportModule
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.fs.GuganSettle2Activity
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.fs.GuganSettle3Activity
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.fs.GuganSettle4Activity
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.fs.GuganSettleActivity
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.fs.SetBankCardActivity
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.PaperSponsorActivity
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.ResearchIncentiveOneActivity
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.SubjectResearchActivity
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.sd.YiliaobutieActivity
import dagger.Component

/**
 * One component serves the settle screens and the support forms that have no presenter of their own. Scoped BaseSupportModule bindings are shared only
 * between injections made through the same instance.
 */
@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(BaseSupportModule::class))
interface BaseSupportComponent {

    fun injectGuganSettle3Activity(activity: GuganSettle3Activity)

    fun injectSetBankCardActivity(activity: SetBankCardActivity)

    fun injectGuganSettle2Activity(activity: GuganSettle2Activity)

    fun injectGuganSettleActivity(activity: GuganSettleActivity)

    fun injectGuganSettle4Activity(activity: GuganSettle4Activity)

    fun injectPaperSponsorActivity(activity: PaperSponsorActivity)

    fun injectResearchIncentiveOneActivity(activity: ResearchIncentiveOneActivity)

    fun injectSubjectResearchActivity(activity: SubjectResearchActivity)

    fun injectYiliaobutieActivity(activity: YiliaobutieActivity)

}
