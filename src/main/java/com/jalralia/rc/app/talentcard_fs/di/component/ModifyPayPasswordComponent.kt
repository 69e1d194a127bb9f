/*
 * Dagger graph for ModifyPayPasswordActivity made from ModifyPayPasswordModule plus the bindings
 * AppComponent exports.
 */
package com.jalralia.rc.app.talentcard_fs.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.di.module.ModifyPayPasswordModule
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.password.ModifyPayPasswordActivity
import dagger.Component

@ActivityScope
@Component(modules = [ModifyPayPasswordModule::class], dependencies = [AppComponent::class])
interface ModifyPayPasswordComponent {
    fun injectModifyPayPasswordActivity(activity: ModifyPayPasswordActivity)
}
