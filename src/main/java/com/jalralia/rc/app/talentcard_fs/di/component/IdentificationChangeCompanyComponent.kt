/*
 * Dagger component that injects six company-change screens, sharing
 * IdentificationChangeCompanyModule and the bindings AppComponent exports. Four of these screens
 * have two entry points each: a named inject method and an overloaded inject. Dagger implements
 * both as the same members injection, so callers may use either one.
 */
package com.jalralia.rc.app.talentcard_fs.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.di.module.IdentificationChangeCompanyModule
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.CCIdentificationChangeCompanyActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.CompanyChangeStatusActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.IdentificationChangeCompanyActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.NHCompanyChangeStatusActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.NHIdentificationChangeCompanyActivity
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.identification.SDIdentificationChangeCompanyActivity
import dagger.Component

@ActivityScope
@Component(modules = [IdentificationChangeCompanyModule::class], dependencies = [AppComponent::class])
interface IdentificationChangeCompanyComponent {
    /**
     * NHCompanyChangeStatusActivity and IdentificationChangeCompanyActivity have only their named
     * method, so an inject(...) call for them would not compile.
     */
    fun injectNHCompanyChangeStatusActivity(activity: NHCompanyChangeStatusActivity)
    fun injectIdentificationChangeCompanyActivity(activity: IdentificationChangeCompanyActivity)
    fun injectCompanyChangeStatusActivity(activity: CompanyChangeStatusActivity)
    /**
     * This does the same injection as injectCompanyChangeStatusActivity; Kotlin picks among the
     * inject overloads by the argument's declared type.
     */
    fun inject(activity: CompanyChangeStatusActivity)
    fun injectNHIdentificationChangeCompanyActivity(activity: NHIdentificationChangeCompanyActivity)
    fun inject(activity: NHIdentificationChangeCompanyActivity)
    fun injectSDIdentificationChangeCompanyActivity(activity: SDIdentificationChangeCompanyActivity)
    fun inject(activity: SDIdentificationChangeCompanyActivity)

    fun injectCCIdentificationChangeCompanyActivity(activity: CCIdentificationChangeCompanyActivity)
    fun inject(activity: CCIdentificationChangeCompanyActivity)
}
