/*
 * Gives Dagger the SettleDownContract screen's dependencies: the View supplied to the constructor
 * and the injected SettleDownContractModel, each exposed under its contract interface.
 */
package com.jalralia.rc.app.modulesupport.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.mvp.contract.SettleDownContractContract
import com.jalralia.rc.app.modulesupport.mvp.model.SettleDownContractModel

import dagger.Module
import dagger.Provides

@Module
//构建[SettleDownContractModule]时,将[View]的实现类[SettleDownContractContract.View]传进来,这样就可以提供[View]的实现类给presenter的construct方法
class SettleDownContractModule(private val view: SettleDownContractContract.View) {
    @ActivityScope
    @Provides
    fun getView(): SettleDownContractContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideModel(model: SettleDownContractModel): SettleDownContractContract.Model {
        return model
    }
}
