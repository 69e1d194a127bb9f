/*
 * Declares an activity-scoped Dagger component that combines the AddBankCardModule bindings with
 * those AppComponent exposes.
 */
package com.jalralia.rc.app.modulesupport.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.di.module.AddBankCardModule
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(AddBankCardModule::class))
interface AddBankCardComponent {

}
