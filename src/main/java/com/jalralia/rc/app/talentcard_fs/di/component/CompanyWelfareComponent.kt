/*
 * Dagger graph for CompanyWelfareFragment built from CompanyWelfareModule and the bindings
 * AppComponent exports.
 */
package com.jalralia.rc.app.talentcard_fs.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.di.module.CompanyWelfareModule
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.CompanyWelfareFragment
import dagger.Component

@ActivityScope
@Component(modules = [CompanyWelfareModule::class], dependencies = [AppComponent::class])
interface CompanyWelfareComponent {
    fun injectCompanyWelfareFragment(fragment: CompanyWelfareFragment)
}
