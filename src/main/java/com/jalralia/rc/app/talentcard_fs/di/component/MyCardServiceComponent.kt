/*
 * Dagger graph for MyCardServiceFragment combining MyCardServiceModule with the bindings
 * AppComponent exports.
 */
package com.jalralia.rc.app.talentcard_fs.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.di.module.MyCardServiceModule
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.MyCardServiceFragment
import dagger.Component

@ActivityScope
@Component(modules = [MyCardServiceModule::class], dependencies = [AppComponent::class])
interface MyCardServiceComponent {
    fun injectMyCardServiceFragment(fragment: MyCardServiceFragment)
}
