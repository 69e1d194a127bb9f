/*
 * Dagger graph for VerificationCodeModifyPwdActivity made from VerificationCodeModifyPwdModule
 * plus the bindings AppComponent exports.
 */
package com.jalralia.rc.app.talentcard_fs.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.di.module.VerificationCodeModifyPwdModule
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password.VerificationCodeModifyPwdActivity
import dagger.Component

@ActivityScope
@Component(modules = [VerificationCodeModifyPwdModule::class], dependencies = [AppComponent::class])
interface VerificationCodeModifyPwdComponent {
    fun injectVerificationCodeModifyPwdActivity(activity: VerificationCodeModifyPwdActivity)
}
