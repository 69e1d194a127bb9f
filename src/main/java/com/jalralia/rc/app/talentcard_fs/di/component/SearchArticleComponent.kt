/*
 * Dagger graph for SearchArticleActivity combining SearchArticleModule with the bindings
 * AppComponent exports.
 */
package com.jalralia.rc.app.talentcard_fs.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.di.module.SearchArticleModule
import com.jalralia.rc.app.talentcard_fs.mvp.ui.activity.SearchArticleActivity
import dagger.Component

@ActivityScope
@Component(modules = [SearchArticleModule::class], dependencies = [AppComponent::class])
interface SearchArticleComponent {
    fun injectSearchArticleActivity(activity: SearchArticleActivity)
}
