/*
 * One Dagger component type serves three phone-change screens, all drawing on ChangePhoneOldModule
 * and the bindings AppComponent exports.
 */
package com.jalralia.rc.app.talentcard_fs.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.di.module.ChangePhoneOldModule
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.changePhone.ChangePhoneNewActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.changePhone.ModifyPhoneNumActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.changePhone.ModifyPhonePswActivity
import dagger.Component

@ActivityScope
@Component(modules = [ChangePhoneOldModule::class], dependencies = [AppComponent::class])
interface ChangePhoneOldComponent {
    /**
     * Activity-scoped bindings live per component instance, so separate instances for these
     * screens give each screen its own copies, while one shared instance would give them the same
     * objects.
     */
    fun injectModifyPhonePswActivity(activity: ModifyPhonePswActivity)
    fun injectChangePhoneNewActivity(activity: ChangePhoneNewActivity)
    fun injectModifyPhoneNumActivity(activity: ModifyPhoneNumActivity)
}
