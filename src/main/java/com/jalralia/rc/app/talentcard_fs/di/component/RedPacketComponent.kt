/*
 * Dagger graph for RedPacketActivity, built from RedPacketModule and the bindings AppComponent
 * exports.
 */
package com.jalralia.rc.app.talentcard_fs.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.di.module.RedPacketModule
import com.jalralia.rc.app.talentcard_fs.mvp.ui.widget.redpacketview.RedPacketActivity
import dagger.Component

@ActivityScope
@Component(modules = [RedPacketModule::class], dependencies = [AppComponent::class])
interface RedPacketComponent {
    fun injectRedPacketActivity(activity: RedPacketActivity)
}
