/*
 * Activity-scoped Dagger component that combines PostNameListModule with the bindings AppComponent
 * exposes, used to inject ChooseFieldActivity.
 */
package com.jalralia.rc.app.modulesupport.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.di.module.PostNameListModule
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.ChooseFieldActivity
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(PostNameListModule::class))
interface PostNameListComponent {


    fun inject(activity: ChooseFieldActivity)
}
