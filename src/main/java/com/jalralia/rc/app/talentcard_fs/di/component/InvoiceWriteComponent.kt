/*
 * Dagger graph for InvoiceWriteActivity, joining InvoiceWriteModule with the bindings AppComponent
 * exports.
 */
package com.jalralia.rc.app.talentcard_fs.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.di.module.InvoiceWriteModule
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.invoice.InvoiceWriteActivity
import dagger.Component

/**
 * The generated builder needs the AppComponent instance, and build() fails without it.
 */
@ActivityScope
@Component(modules = [InvoiceWriteModule::class], dependencies = [AppComponent::class])
interface InvoiceWriteComponent {
    fun injectInvoiceWriteActivity(activity: InvoiceWriteActivity)
}
