/*
 * Hands Dagger the View given to the constructor and the Dagger-built model as the contract's
 * Model, each held once per ActivityScope component.
 */
package com.jalralia.rc.app.talentcard_fs.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.mvp.contract.NewsContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.NewsModel

import dagger.Module
import dagger.Provides

@Module
class NewsModule(private val view: NewsContract.View) {

    @ActivityScope
    @Provides
    fun provideView(): NewsContract.View = view

    @ActivityScope
    @Provides
    fun provideModel(model: NewsModel): NewsContract.Model = model
}
