/*
 * Dagger module that hands the view given to its constructor to the graph and exposes the concrete
 * model under the contract's Model interface.
 */
package com.jalralia.rc.app.talentcard_fs.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.mvp.contract.IdentificationChangeCompanyContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.IdentificationChangeCompanyModel

import dagger.Module
import dagger.Provides

@Module
class IdentificationChangeCompanyModule(private val view: IdentificationChangeCompanyContract.View) {

    @ActivityScope
    @Provides
    fun provideIdentificationChangeCompanyView(): IdentificationChangeCompanyContract.View = view

    /**
     * Dagger builds the argument; an ActivityScope component reuses one instance.
     */
    @ActivityScope
    @Provides
    fun provideIdentificationChangeCompanyModel(model: IdentificationChangeCompanyModel): IdentificationChangeCompanyContract.Model = model
}
