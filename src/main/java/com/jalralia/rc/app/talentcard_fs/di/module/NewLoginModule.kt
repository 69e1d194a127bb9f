/*
 * Dagger module binding this contract's View and Model for one ActivityScope component.
 */
package com.jalralia.rc.app.talentcard_fs.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.mvp.contract.NewLoginContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.NewLoginModel

import dagger.Module
import dagger.Provides

@Module
class NewLoginModule(private val view: NewLoginContract.View) {

    /**
     * Dagger binds by return type, so the providesView name plays no part.
     */
    @ActivityScope
    @Provides
    fun providesView(): NewLoginContract.View = view

    @ActivityScope
    @Provides
    fun provideModel(model: NewLoginModel): NewLoginContract.Model = model
}
