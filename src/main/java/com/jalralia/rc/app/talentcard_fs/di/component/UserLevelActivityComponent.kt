/*
 * Dagger graph for UserLevelActivity, joining UserLevelActivityModule with the bindings
 * AppComponent exports.
 */
package com.jalralia.rc.app.talentcard_fs.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.di.module.UserLevelActivityModule
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.level.UserLevelActivity
import dagger.Component

@ActivityScope
@Component(modules = [UserLevelActivityModule::class], dependencies = [AppComponent::class])
interface UserLevelActivityComponent {
    fun injectUserLevelActivity(activity: UserLevelActivity)
}
