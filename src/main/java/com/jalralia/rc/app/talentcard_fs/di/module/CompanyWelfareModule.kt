/*
 * Supplies the CompanyWelfare contract's view and model to its component.
 */
package com.jalralia.rc.app.talentcard_fs.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CompanyWelfareContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.CompanyWelfareModel

import dagger.Module
import dagger.Provides

/**
 * Holds the view passed at construction, so a module instance serves only that view.
 */
@Module
class CompanyWelfareModule(private val view: CompanyWelfareContract.View) {

    @ActivityScope
    @Provides
    fun provideView(): CompanyWelfareContract.View = view

    @ActivityScope
    @Provides
    fun provideModel(model: CompanyWelfareModel): CompanyWelfareContract.Model = model
}
