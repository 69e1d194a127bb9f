/*
 * Dagger graph for InvoiceListActivity, joining InvoiceListModule with the bindings AppComponent
 * exports.
 */
package com.jalralia.rc.app.talentcard_fs.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.di.module.InvoiceListModule
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.invoice.InvoiceListActivity
import dagger.Component

@ActivityScope
@Component(modules = [InvoiceListModule::class], dependencies = [AppComponent::class])
interface InvoiceListComponent {
    fun injectInvoiceListActivity(activity: InvoiceListActivity)
}
