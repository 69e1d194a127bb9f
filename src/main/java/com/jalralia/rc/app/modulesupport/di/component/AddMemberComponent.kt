/*
 * Builds a Dagger graph from AddMemberModule and the bindings AppComponent exposes, and uses it to
 * inject AddMemberActivity.
 */
package com.jalralia.rc.app.modulesupport.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.di.module.AddMemberModule
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.AddMemberActivity
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(AddMemberModule::class))
interface AddMemberComponent {

    fun inject(activity: AddMemberActivity)

}
