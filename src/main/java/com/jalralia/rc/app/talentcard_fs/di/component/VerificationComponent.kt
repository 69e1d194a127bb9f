/*
 * Dagger graph for VerificationActivity, joining VerificationModule with the bindings AppComponent
 * exports.
 */
package com.jalralia.rc.app.talentcard_fs.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.di.module.VerificationModule
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.VerificationActivity
import dagger.Component

/**
 * The generated builder requires the AppComponent instance, and build() throws without it.
 */
@ActivityScope
@Component(modules = [VerificationModule::class], dependencies = [AppComponent::class])
interface VerificationComponent {
    fun injectVerificationActivity(activity: VerificationActivity)
}
