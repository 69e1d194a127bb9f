/*
 * Dagger module for this screen: the View is the object handed to the constructor, the Model is
 * the Dagger-built concrete class, and each is cached per ActivityScope component.
 */
package com.jalralia.rc.app.talentcard_fs.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.mvp.contract.InvoiceAddContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.InvoiceAddModel

import dagger.Module
import dagger.Provides

@Module
class InvoiceAddModule(private val view: InvoiceAddContract.View) {

    @ActivityScope
    @Provides
    fun provideView(): InvoiceAddContract.View = view

    @ActivityScope
    @Provides
    fun provideModel(model: InvoiceAddModel): InvoiceAddContract.Model = model
}
