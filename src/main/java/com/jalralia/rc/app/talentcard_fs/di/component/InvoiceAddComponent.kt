/*
 * Dagger graph for InvoiceAddActivity built from InvoiceAddModule together with the bindings
 * AppComponent exports.
 */
package com.jalralia.rc.app.talentcard_fs.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.di.module.InvoiceAddModule
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.invoice.InvoiceAddActivity
import dagger.Component

@ActivityScope
@Component(modules = [InvoiceAddModule::class], dependencies = [AppComponent::class])
interface InvoiceAddComponent {
    fun injectInvoiceAddActivity(activity: InvoiceAddActivity)
}
