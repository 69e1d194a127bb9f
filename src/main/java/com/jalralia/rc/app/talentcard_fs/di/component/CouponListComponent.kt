/*
 * Dagger graph for CouponListFragment, combining CouponListModule with the bindings AppComponent
 * exports.
 */
package com.jalralia.rc.app.talentcard_fs.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.di.module.CouponListModule
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.CouponListFragment
import dagger.Component

@ActivityScope
@Component(modules = [CouponListModule::class], dependencies = [AppComponent::class])
interface CouponListComponent {
    fun injectCouponListFragment(fragment: CouponListFragment)
}
