/*
 * Dagger component that injects three progress screens from different identification packages,
 * sharing CognizanceProgressModule and the bindings AppComponent exports.
 */
package com.jalralia.rc.app.talentcard_fs.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.di.module.CognizanceProgressModule
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.CognizanceProgressActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.niansheng.ReviewProgressActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.rcpd.sd.RcpdCognizanceProgressActivity
import dagger.Component

@ActivityScope
@Component(modules = [CognizanceProgressModule::class], dependencies = [AppComponent::class])
interface CognizanceProgressComponent {
    fun injectCognizanceProgressActivity(activity: CognizanceProgressActivity)
    fun injectReviewProgressActivity(activity: ReviewProgressActivity)
    fun injectRcpdCognizanceProgressActivity(activity: RcpdCognizanceProgressActivity)
}
