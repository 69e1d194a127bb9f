/*
 * Supplies the View given at construction and binds the contract's Model to its concrete class;
 * ActivityScope makes one component reuse a single instance of each.
 */
package com.jalralia.rc.app.talentcard_fs.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.mvp.contract.InvoiceListContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.InvoiceListModel

import dagger.Module
import dagger.Provides

@Module
class InvoiceListModule(private val view: InvoiceListContract.View) {

    @ActivityScope
    @Provides
    fun provideView(): InvoiceListContract.View = view

    @ActivityScope
    @Provides
    fun provideModel(model: InvoiceListModel): InvoiceListContract.Model = model
}
