/*
 * Fragment-scoped Dagger graph for ElectronicCouponFragment built from ElectronicCouponModule and
 * the bindings AppComponent exports.
 */
package com.jalralia.rc.app.talentcard_fs.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.jalralia.rc.app.talentcard_fs.di.module.ElectronicCouponModule
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.ElectronicCouponFragment
import dagger.Component

@FragmentScope
@Component(modules = [ElectronicCouponModule::class], dependencies = [AppComponent::class])
interface ElectronicCouponComponent {
    fun injectElectronicCouponFragment(fragment: ElectronicCouponFragment)
}
