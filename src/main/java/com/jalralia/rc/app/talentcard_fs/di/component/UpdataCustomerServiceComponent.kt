/*
 * Dagger graph for UpdataCustomerServiceActivity built from UpdataCustomerServiceModule and the
 * bindings AppComponent exports.
 */
package com.jalralia.rc.app.talentcard_fs.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.di.module.UpdataCustomerServiceModule
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.goods.UpdataCustomerServiceActivity
import dagger.Component

@ActivityScope
@Component(modules = [UpdataCustomerServiceModule::class], dependencies = [AppComponent::class])
interface UpdataCustomerServiceComponent {
    fun injectUpdataCustomerServiceActivity(activity: UpdataCustomerServiceActivity)
}
