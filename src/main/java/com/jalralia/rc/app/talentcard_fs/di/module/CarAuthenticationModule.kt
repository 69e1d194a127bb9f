/*
 * Gives the including component the CarAuthentication view and model under their contract types.
 */
package com.jalralia.rc.app.talentcard_fs.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.talentcard_fs.mvp.contract.CarAuthenticationContract
import com.jalralia.rc.app.talentcard_fs.mvp.model.CarAuthenticationModel

import dagger.Module
import dagger.Provides

@Module
class CarAuthenticationModule(private val view: CarAuthenticationContract.View) {

    @ActivityScope
    @Provides
    fun provideView(): CarAuthenticationContract.View = view

    /**
     * Exposes the Dagger-supplied CarAuthenticationModel under the contract interface, cached once
     * per ActivityScope component.
     */
    @ActivityScope
    @Provides
    fun provideModel(model: CarAuthenticationModel): CarAuthenticationContract.Model = model
}
