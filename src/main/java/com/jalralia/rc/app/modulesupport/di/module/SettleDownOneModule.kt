/*
 * Supplies the SettleDownOne screen's View, held from construction, and binds the
 * SettleDownOneModel Dagger builds as the contract's Model interface.
 */
package com.jalralia.rc.app.modulesupport.di.module

import com.jess.arms.di.scope.ActivityScope
import com.jalralia.rc.app.modulesupport.mvp.contract.SettleDownOneContract
import com.jalralia.rc.app.modulesupport.mvp.model.SettleDownOneModel

import dagger.Module
import dagger.Provides

@Module
//构建[SettleDownOneModule]时,将[View]的实现类[SettleDownOneContract.View]传进来,这样就可以提供[View]的实现类给presenter的construct方法
class SettleDownOneModule(private val view: SettleDownOneContract.View) {
    @ActivityScope
    @Provides
    fun getView(): SettleDownOneContract.View {
        return view
    }

    /**
     * Marked with the activity scope, so one component reuses a single Model.
     */
    @ActivityScope
    @Provides
    fun provideModel(model: SettleDownOneModel): SettleDownOneContract.Model {
        return model
    }
}
