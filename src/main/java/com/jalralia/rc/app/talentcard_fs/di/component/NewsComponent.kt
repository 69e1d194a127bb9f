/*
 * Dagger graph for NewsFragment combining NewsModule with the bindings AppComponent exports.
 */
package com.jalralia.rc.app.talentcard_fs.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.di.module.NewsModule
import com.jalralia.rc.app.talentcard_fs.mvp.ui.fragment.NewsFragment
import dagger.Component

@ActivityScope
@Component(modules = [NewsModule::class], dependencies = [AppComponent::class])
interface NewsComponent {
    fun injectNewsFragment(fragment: NewsFragment)
}
