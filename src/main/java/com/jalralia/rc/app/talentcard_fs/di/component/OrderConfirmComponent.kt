/*
 * Dagger graph for OrderConfirmActivity, joining OrderConfirmModule with the bindings AppComponent
 * exports.
 */
package com.jalralia.rc.app.talentcard_fs.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.di.module.OrderConfirmModule
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.OrderConfirmActivity
import dagger.Component

/**
 * The dependency exposes only AppComponent's provision methods, not its internal bindings.
 */
@ActivityScope
@Component(modules = [OrderConfirmModule::class], dependencies = [AppComponent::class])
interface OrderConfirmComponent {
    fun injectOrderConfirmActivity(activity: OrderConfirmActivity)
}
