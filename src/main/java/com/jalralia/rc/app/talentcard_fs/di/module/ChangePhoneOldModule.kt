/*
 * Hands the ChangePhoneOld view and model to the component that includes this module.
 */
package com.jalralia.rc.app.talentcard_fs.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.mvp.contract.ChangePhoneOldContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.ChangePhoneOldModel

import dagger.Module
import dagger.Provides

@Module
class ChangePhoneOldModule(private val view: ChangePhoneOldContract.View) {

    /**
     * Returns the view given to the constructor; ActivityScope makes it one binding per component.
     */
    @ActivityScope
    @Provides
    fun provideView(): ChangePhoneOldContract.View = view

    @ActivityScope
    @Provides
    fun provideModel(model: ChangePhoneOldModel): ChangePhoneOldContract.Model = model
}
