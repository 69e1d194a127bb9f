/*
 * Dagger graph supplying CarAuthenticationActivity from CarAuthenticationModule plus the bindings
 * AppComponent exports.
 */
package com.jalralia.rc.app.talentcard_fs.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.di.module.CarAuthenticationModule
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.CarAuthenticationActivity
import dagger.Component

/**
 * AppComponent is a required dependency: the generated builder fails at build() if it was not
 * supplied.
 */
@ActivityScope
@Component(modules = [CarAuthenticationModule::class], dependencies = [AppComponent::class])
interface CarAuthenticationComponent {
    fun injectCarAuthenticationActivity(activity: CarAuthenticationActivity)
}
