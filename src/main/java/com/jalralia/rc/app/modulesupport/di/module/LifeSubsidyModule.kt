/*
 * Exposes the LifeSubsidy screen's View, held from construction, and binds the injected
 * LifeSubsidyModel as the contract's Model for Dagger to hand to consumers.
 */
package com.jalralia.rc.app.modulesupport.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.mvp.contract.LifeSubsidyContract
import com.jalralia.rc.app.modulesupport.mvp.model.LifeSubsidyModel

import dagger.Module
import dagger.Provides

@Module
//构建[LifeSubsidyModule]时,将[View]的实现类[LifeSubsidyContract.View]传进来,这样就可以提供[View]的实现类给presenter的construct方法
class LifeSubsidyModule(private val view: LifeSubsidyContract.View) {
    @ActivityScope
    @Provides
    fun getView(): LifeSubsidyContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideModel(model: LifeSubsidyModel): LifeSubsidyContract.Model {
        return model
    }
}
