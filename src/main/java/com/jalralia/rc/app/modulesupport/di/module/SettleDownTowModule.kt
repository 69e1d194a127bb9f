/*
 * Exposes two things for the SettleDownTow screen: the View given to the module, and a
 * SettleDownTowModel built by Dagger, each under its contract type. With @ActivityScope, each is
 * returned once per component.
 */
package com.jalralia.rc.app.modulesupport.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.mvp.contract.SettleDownTowContract
import com.jalralia.rc.app.modulesupport.mvp.model.SettleDownTowModel

import dagger.Module
import dagger.Provides

@Module
//构建[SettleDownTowModule]时,将[View]的实现类[SettleDownTowContract.View]传进来,这样就可以提供[View]的实现类给presenter的construct方法
class SettleDownTowModule(private val view: SettleDownTowContract.View ) {
    @ActivityScope
    @Provides
    fun provideView(): SettleDownTowContract.View {
        return view
    }

    /**
     * This is an upcast only, and no extra setup happens here.
     */
    @ActivityScope
    @Provides
    fun provideModel(model: SettleDownTowModel): SettleDownTowContract.Model {
        return model
    }
}
