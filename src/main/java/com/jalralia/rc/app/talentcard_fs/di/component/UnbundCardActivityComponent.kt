/*
 * One Dagger component type injects both bank-card screens from UnbundCardActivityModule and the
 * bindings AppComponent exports.
 */
package com.jalralia.rc.app.talentcard_fs.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.di.module.UnbundCardActivityModule
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.bindCard.BankCardActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.bindCard.UnbundCardActivity
import dagger.Component

@ActivityScope
@Component(modules = [UnbundCardActivityModule::class], dependencies = [AppComponent::class])
interface UnbundCardActivityComponent {
    fun injectBankCardActivity(activity: BankCardActivity)
    fun injectUnbundCardActivity(activity: UnbundCardActivity)
}
