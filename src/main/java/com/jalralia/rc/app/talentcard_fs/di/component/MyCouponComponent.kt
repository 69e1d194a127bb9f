/*
 * Dagger graph for MyCouponActivity, built from MyCouponModule and the bindings AppComponent
 * exports.
 */
package com.jalralia.rc.app.talentcard_fs.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.di.module.MyCouponModule
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.cardvoucher.MyCouponActivity
import dagger.Component

@ActivityScope
@Component(modules = [MyCouponModule::class], dependencies = [AppComponent::class])
interface MyCouponComponent {
    fun injectMyCouponActivity(activity: MyCouponActivity)
}
