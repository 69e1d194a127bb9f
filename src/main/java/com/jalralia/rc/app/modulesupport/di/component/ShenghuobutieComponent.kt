/*
 * Activity-scoped component over AppComponent and ShenghuobutieModule that injects three activity
 * types through separate inject() overloads.
 */
package com.jalralia.rc.app.modulesupport.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.di.module.ShenghuobutieModule
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.sd.ShenghuobutieActivity
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.sd.XuelitishengActivity
import com.jalralia.rc.app.modulesupport.mvp.ui.activity.sd.JinshengActivity
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(ShenghuobutieModule::class))
interface ShenghuobutieComponent {

    /**
     * All three overloads draw on the same module, and ActivityScope objects are cached per
     * component, so activities injected by one instance share them.
     */
    fun inject(activity: ShenghuobutieActivity)

    fun inject(activity: XuelitishengActivity)

    fun inject(activity: JinshengActivity)

}
