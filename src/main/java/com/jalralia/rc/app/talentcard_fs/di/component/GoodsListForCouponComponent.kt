/*
 * Fragment-scoped Dagger graph for GoodsListForCouponFragment, drawing on GoodsListForCouponModule
 * and the bindings AppComponent exports.
 */
package com.jalralia.rc.app.talentcard_fs.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.jalralia.rc.app.talentcard_fs.di.module.GoodsListForCouponModule
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.GoodsListForCouponFragment
import dagger.Component

/**
 * Only what AppComponent exposes through provision methods is visible here; its other internal
 * bindings are not.
 */
@FragmentScope
@Component(modules = [GoodsListForCouponModule::class], dependencies = [AppComponent::class])
interface GoodsListForCouponComponent {
    fun injectGoodsListForCouponFragment(fragment: GoodsListForCouponFragment)
}
