/*
 * Dagger graph wiring ExchangeOrderActivity from ExchangeOrderModule plus the bindings
 * AppComponent exports through its provision methods.
 */
package com.jalralia.rc.app.talentcard_fs.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.di.module.ExchangeOrderModule
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.cardvoucher.ExchangeOrderActivity
import dagger.Component

@ActivityScope
@Component(modules = [ExchangeOrderModule::class], dependencies = [AppComponent::class])
interface ExchangeOrderComponent {
    fun injectExchangeOrderActivity(activity: ExchangeOrderActivity)
}
