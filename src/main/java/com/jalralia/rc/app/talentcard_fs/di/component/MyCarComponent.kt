/*
 * One Dagger component type injects both QR home screens from MyCarModule and the bindings
 * AppComponent exports.
 */
package com.jalralia.rc.app.talentcard_fs.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.di.module.MyCarModule
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.washCar.MyQrHomeActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.washCar.ReceiveQrHomeActivity
import dagger.Component

@ActivityScope
@Component(modules = [MyCarModule::class], dependencies = [AppComponent::class])
interface MyCarComponent {
    /**
     * Scoped bindings are shared only among activities injected by the same component instance;
     * separate instances keep them apart.
     */
    fun injectMyQrHomeActivity(activity: MyQrHomeActivity)
    fun injectReceiveQrHomeActivity(activity: ReceiveQrHomeActivity)
}
