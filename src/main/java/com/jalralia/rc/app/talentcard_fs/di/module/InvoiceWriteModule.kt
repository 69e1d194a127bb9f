/*
 * Dagger module: the caller passes the View in, and Dagger builds the concrete model and returns
 * it as the contract's Model, once per ActivityScope component.
 */
package com.jalralia.rc.app.talentcard_fs.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.mvp.contract.InvoiceWriteContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.InvoiceWriteModel

import dagger.Module
import dagger.Provides

@Module
class InvoiceWriteModule(private val view: InvoiceWriteContract.View) {

    @ActivityScope
    @Provides
    fun provideView(): InvoiceWriteContract.View = view

    @ActivityScope
    @Provides
    fun provideModel(model: InvoiceWriteModel): InvoiceWriteContract.Model = model
}
